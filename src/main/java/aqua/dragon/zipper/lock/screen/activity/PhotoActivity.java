/*
 * Each photo slot is filled in two round trips: the system picker, then CropImageActivity for a
 * 1:1 crop of PHOTO_SIZE square, whose result is shown in the slot held by selectedImage and kept
 * in saveBitmap1 or saveBitmap2. selectedImage must name the slot before updateSelectedImage is
 * called, because the crop result goes to it. Photos stored earlier come back from preferences as
 * encoded strings at start-up. A tapped shape view passes its drawable id, read from its tag, to
 * ShapeBitmapTask. The switch's start state comes from the "photo_status" preference.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.crop.BitmapRotator;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rey.material.widget.Switch;

/**
 * The lock screen's photos: two slots that each take a picked, cropped image, shapes that mask
 * both photos, and the switch that shows or hides them, with banner and interstitial ads.
 */
public class PhotoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The two request codes tell onActivityResult whether a result is a picked image or a finished
     * crop.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    /**
     * The side of the square that the crop screen hands back, small enough to travel in an Intent.
     */
    private static final int PHOTO_SIZE = 300;
    /**
     * Parallel to SHAPE_VIEWS: drawable i is shown in view i, so both arrays must keep the same
     * length, since the loop indexes SHAPE_VIEWS by SHAPES.length.
     */
    private static final int[] SHAPES = {R.drawable.photo_shape_1, R.drawable.photo_shape_2,
            R.drawable.photo_shape_3};
    private static final int[] SHAPE_VIEWS = {R.id.imgShape1, R.id.imgShape2, R.id.imgShape3};
    ImageView imagePhoto1;
    ImageView imagePhoto2;
    /**
     * Compared by identity with imagePhoto1 when a crop returns; any other value counts as the
     * second slot.
     */
    ImageView selectedImage;
    /**
     * The latest crops of this session; null until a crop returns, and photos restored from
     * preferences are not put here.
     */
    Bitmap saveBitmap1;
    Bitmap saveBitmap2;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        // One request is used for both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.INTRESTITIAL_AD_PUB_ID));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new PhotoAdListener(this));

        findViewById(R.id.btnBack).setOnClickListener(new PhotoBackClickListener(this));
        Switch photoSwitch = (Switch) findViewById(R.id.switchPhoto);
        // On only when the stored value is exactly "ONN"; a missing preference gives "", so the
        // switch starts off.
        photoSwitch.setChecked(PrefUtils.getString(getApplicationContext(), "photo_status", "")
                .equals("ONN"));
        photoSwitch.setOnCheckedChangeListener(new PhotoStatusSwitchListener(this));

        imagePhoto1 = (ImageView) findViewById(R.id.imgPhoto1);
        imagePhoto2 = (ImageView) findViewById(R.id.imgPhoto2);
        showStoredPhoto(imagePhoto1, "BIT_FOR_VIEW");
        showStoredPhoto(imagePhoto2, "BIT_FOR_VIEW2");
        imagePhoto1.setOnClickListener(new PhotoFirstModeClickListener(this));
        imagePhoto2.setOnClickListener(new PhotoSecondModeClickListener(this));

        // Each shape view is tagged with its own drawable id, which onClick reads back.
        for (int i = 0; i < SHAPES.length; i++) {
            ImageView shapeView = (ImageView) findViewById(SHAPE_VIEWS[i]);
            shapeView.setImageResource(SHAPES[i]);
            shapeView.setTag(SHAPES[i]);
            shapeView.setOnClickListener(this);
        }
    }

    /**
     * A missing key leaves the slot with the image from the layout.
     */
    private void showStoredPhoto(ImageView slot, String key) {
        String stored = PrefUtils.getString(getApplicationContext(), key, null);
        if (stored != null) {
            slot.setImageBitmap(AppConstants.stringToBitmap(stored));
        }
    }

    /**
     * A tapped shape masks both photos and stores them.
     */
    @Override
    public void onClick(View v) {
        new ShapeBitmapTask(this, (Integer) v.getTag()).execute();
    }

    /**
     * Lets the person pick an image for selectedImage; it is cropped before it fills the slot.
     */
    void updateSelectedImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result from either request stops here, leaving the slot unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            // The picked URI goes to the crop screen with a 1:1 ratio and a PHOTO_SIZE square
            // output.
            Intent crop = new Intent(this, CropImageActivity.class);
            crop.setData(data.getData());
            crop.putExtra("aspectX", 1);
            crop.putExtra("aspectY", 1);
            crop.putExtra("outputX", PHOTO_SIZE);
            crop.putExtra("outputY", PHOTO_SIZE);
            startActivityForResult(crop, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            // Read from the "data" extra that CropImageActivity.handleBitmap sets.
            Bitmap cropped = data.getParcelableExtra("data");
            selectedImage.setImageBitmap(cropped);
            if (selectedImage == imagePhoto1) {
                saveBitmap1 = cropped;
            } else {
                saveBitmap2 = cropped;
            }
        }
    }

    /**
     * The photo, filled into the shape drawable's size, kept only where the shape is opaque.
     */
    Bitmap createShapedBitmap(Bitmap photo, int shape) {
        // The mask is decoded at the drawable's size for the screen density, and that size becomes
        // the photo's size.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), shape);
        // The copy gives a mutable ARGB_8888 bitmap, since Canvas needs a mutable bitmap and the
        // mask result needs an alpha channel.
        Bitmap shaped = BitmapRotator.cropBitmap(new Matrix(), photo, mask.getWidth(),
                mask.getHeight(), true).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        // DST_IN keeps each photo pixel scaled by the mask's alpha at that point: alpha 0 clears
        // it, 255 keeps it, 128 halves it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(shaped).drawBitmap(mask, 0, 0, paint);
        return shaped;
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown, if loaded, just before the screen closes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
        // Set after super.onBackPressed so that it applies to the closing transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
