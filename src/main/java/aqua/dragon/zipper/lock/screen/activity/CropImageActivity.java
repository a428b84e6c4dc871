/*
 * Decodes the image named by the intent's data URI, shows it in the crop view and returns the
 * cut-out area when the confirm button is pressed. Options are read from extras once in onCreate
 * and kept in fields that the listeners and tasks read later. confirmCrop needs selectedArea to be
 * set, since the cut uses its rectangle. The cut runs off the UI thread behind a progress dialog,
 * and its result comes back to the UI thread through uiHandler.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;

import java.io.InputStream;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.crop.BitmapRotator;
import aqua.dragon.zipper.lock.screen.crop.CropHighlight;
import aqua.dragon.zipper.lock.screen.crop.CropImageView;
import aqua.dragon.zipper.lock.screen.crop.MonitoredActivity;

/**
 * Crops the image given as the intent's data and hands the cropped bitmap back as the result's
 * "data" extra. Extras: circleCrop, aspectX and aspectY (a fixed ratio when both are set),
 * outputX and outputY (the size handed back when both are set), detectFaces (on by default).
 */
public class CropImageActivity extends MonitoredActivity {

    /**
     * The decoded source image; confirmCrop cuts straight from it, so a crop rectangle must lie
     * inside its pixel bounds or createBitmap throws.
     */
    Bitmap bitmap;
    CropImageView imageView;
    /**
     * Built while the activity is created on the main thread, so work posted to it from the crop
     * thread runs on the UI thread.
     */
    final Handler uiHandler = new Handler();
    boolean circleCrop;
    /**
     * 0 when the extra is absent.
     */
    int aspectX;
    int aspectY;
    /**
     * confirmCrop scales only when both are nonzero, so one missing extra leaves the cut at its
     * own size.
     */
    int outputX;
    int outputY;
    boolean detectFaces;
    /**
     * Public so that CropImageView can read and clear it: while it is true, the first highlight
     * touched becomes the only one.
     */
    public boolean multipleFaces;
    public CropHighlight selectedArea;
    /**
     * Places the crop box; run again after each rotate or mirror.
     */
    final Runnable waitForBitmap = new FaceDetectCropTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        imageView = (CropImageView) findViewById(R.id.cropImageView);

        Intent intent = getIntent();
        circleCrop = intent.getBooleanExtra("circleCrop", false);
        aspectX = intent.getIntExtra("aspectX", 0);
        aspectY = intent.getIntExtra("aspectY", 0);
        outputX = intent.getIntExtra("outputX", 0);
        outputY = intent.getIntExtra("outputY", 0);
        detectFaces = intent.getBooleanExtra("detectFaces", true);
        // With no bitmap the activity finishes without calling setResult, so the caller gets
        // RESULT_CANCELED and no data.
        bitmap = loadBitmap(intent);
        if (bitmap == null) {
            finish();
            return;
        }

        findViewById(R.id.btnBack).setOnClickListener(new CropBackClickListener(this));
        findViewById(R.id.btnConfirm).setOnClickListener(new CropConfirmClickListener(this));
        findViewById(R.id.btnRotateLeft).setOnClickListener(new RotateLeftClickListener(this));
        findViewById(R.id.btnRotateRight).setOnClickListener(new RotateRightClickListener(this));
        findViewById(R.id.btnFlip).setOnClickListener(new FlipHorizontalClickListener(this));

        // true resets any zoom; the view puts the fit off until it has been laid out.
        imageView.setImageBitmapResetBase(bitmap, true);
        BitmapRotator.runWithProgress(this, null, getString(R.string.Please_Wait),
                new WaitForBitmapRunnable(this), uiHandler);
    }

    /**
     * Any exception while opening or decoding, such as a missing URI, yields null, and
     * decodeStream itself returns null for data that is not an image.
     */
    private Bitmap loadBitmap(Intent intent) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(intent.getData());
            return BitmapFactory.decodeStream(in, null, BitmapRotator.newDecodeOptions());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            BitmapRotator.closeQuietly(in);
        }
    }

    /**
     * Cuts the selected area out of the bitmap off the UI thread, then hands it to handleBitmap.
     */
    void confirmCrop() {
        final Rect rect = selectedArea.getCropRect();
        BitmapRotator.runWithProgress(this, null, getString(R.string.Please_Wait), new Runnable() {
            @Override
            public void run() {
                // The cut keeps the rectangle's size, e.g. a rectangle from (10, 20) to (310, 320)
                // gives a 300×300 bitmap.
                Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(),
                        rect.height());
                if (outputX != 0 && outputY != 0) {
                    cropped = BitmapRotator.cropBitmap(new Matrix(), cropped, outputX, outputY, true);
                }
                // Posted rather than called, so that the result is set and the activity finished
                // on the UI thread.
                uiHandler.post(new SetBitmapRunnable(CropImageActivity.this, cropped));
            }
        }, uiHandler);
    }

    void handleBitmap(Bitmap cropped) {
        // The bitmap travels as a Parcelable inside the result Intent, so a large crop makes a
        // large result.
        setResult(RESULT_OK, new Intent().putExtra("data", cropped));
        finish();
    }
}
