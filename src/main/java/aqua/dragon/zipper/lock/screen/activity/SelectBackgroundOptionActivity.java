/*
 * Sets up the option screen: four option rows and a back button each get a listener, and the ads
 * are set up inside a try block so that an ad failure still leaves the rows working. A gallery
 * pick returns through onActivityResult, is decoded in full and passed to BitmapSaveTask. The
 * colour dialog starts at the stored "color_background" value. The progress dialog is kept in a
 * field so that another object can close it later. Pressing back may show the interstitial before
 * the screen closes.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.BitmapSaveTask;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;

/**
 * Lets the user pick where the lock background comes from: theme list, HD list, a plain colour or
 * the gallery, with banner and interstitial ads.
 */
public class SelectBackgroundOptionActivity extends AppCompatActivity {

    private static final String TAG = "BackgroundOptionAct";
    /**
     * The only request code that onActivityResult accepts.
     */
    static final int PICK_IMAGE = 1;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background_option);

        try {
            AdView adView = (AdView) findViewById(R.id.adView);
            // With ads turned off the banner is hidden but is still asked to load.
            if (!AppConstants.shouldShowAds(this)) {
                adView.setVisibility(View.GONE);
            }
            // One request is used for both the banner and the interstitial.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.INTRESTITIAL_AD_PUB_ID));
            interstitialAd.loadAd(adRequest);
            // If anything above throws, interstitialAd may stay null; showInterstitial guards its
            // use with its own try.
            interstitialAd.setAdListener(new BackgroundAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.llThemeBackground).setOnClickListener(new ThemeButtonClickListener(this));
        findViewById(R.id.llHdBackground).setOnClickListener(new HdButtonClickListener(this));
        findViewById(R.id.llColorBackground).setOnClickListener(new BackgroundActionClickListener(this));
        findViewById(R.id.llGalleryBackground).setOnClickListener(new BackgroundOptionClickListener(this));
        findViewById(R.id.imgBack).setOnClickListener(new BackgroundBackClickListener(this));
    }

    /** Shown by ImageListFetchTask while a list downloads; the task dismisses it. */
    void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.Please_Wait));
        // Not cancellable, so the back key cannot close it; only code can.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showColorPicker() {
        try {
            // Starts at the stored colour, or at Color.TRANSPARENT when none is stored; the wheel
            // is drawn at density 12.
            ColorPickerDialogBuilder
                    .with(this)
                    .setTitle("Choose color")
                    .initialColor(PrefUtils.getInt(getApplicationContext(), "color_background", Color.TRANSPARENT))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new ColorChangeListener(this))
                    .setPositiveButton("OK",
                            new ColorPickerDialogListener(this))
                    .setNegativeButton("Cancel",
                            new NoOpDialogClickListener(this))
                    .build().show();
        } catch (Exception e) {
            // A failure to build or show the dialog is only logged.
            Log.e(TAG, "" + e);
        }
    }

    /** Opens the system image picker; the result comes back in onActivityResult. */
    void handleBackgroundOption() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        } catch (Exception e) {
            // Failure to start the picker is only logged, so nothing happens on screen.
            Log.e(TAG, "" + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancel and a result without a URI are all ignored.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            // Decoded at full resolution with default options; null when the data is not an image,
            // in which case nothing is saved.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap != null) {
                new BitmapSaveTask(this).execute(bitmap);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    private void showInterstitial() {
        try {
            // Shown only when ads are allowed and one has finished loading; otherwise back simply
            // closes the screen.
            if (AppConstants.shouldShowAds(this) && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
