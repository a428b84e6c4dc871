/*
 * Previews the saved lock screen background with its saved blur applied and offers a slider for
 * the blur radius. onCreate decodes the "backgroundIMG" preference, blurs it through blurBitmap
 * and shows the result. Both the bitmap and the radius sit in static fields, which outlive any one
 * instance and are overwritten on each onCreate.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

import com.rey.material.widget.Slider;

public class LockStylePreviewActivity extends AppCompatActivity {
    public static final String LOCK_STYLE = "LockStyle";
    /**
     * The bitmap is shrunk to 30% before blurring, which makes the blur cheaper and stronger
     * relative to the image. The ImageView scales it back up.
     */
    private static final float BLUR_SCALE = 0.3f;
    static Bitmap backgroundBitmap;
    static int blurRadius = 10;
    ImageView backgroundView;
    Slider blurSlider;

    // Downscales the bitmap and blurs it with RenderScript; returns the original when radius is 0 or blurring fails
    public static Bitmap blurBitmap(Context context, Bitmap sentBitmap, float radius) {
        Bitmap bitmap = sentBitmap;
        try {
            if (radius != 0) {
                // Example: a 1080x1920 bitmap becomes 324x576 before it is blurred.
                int width = Math.round(bitmap.getWidth() * BLUR_SCALE);
                int height = Math.round(bitmap.getHeight() * BLUR_SCALE);
                Bitmap inputBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);
                Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
                RenderScript renderScript = RenderScript.create(context);
                // U8_4 is the 4-byte-per-pixel RGBA element, so the input bitmap needs that pixel
                // layout for the allocations to match.
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
                Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
                // ScriptIntrinsicBlur accepts radii in (0, 25]. A larger value throws, and the
                // catch then returns the unblurred original.
                blur.setRadius(radius);
                blur.setInput(tmpIn);
                blur.forEach(tmpOut);
                tmpOut.copyTo(outputBitmap);
                // The result is assigned only after the blur succeeds. Any earlier exception,
                // including a null input, leaves bitmap as the input.
                bitmap = outputBitmap;
                renderScript.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_lock_style);

        try {
            blurSlider = (Slider) findViewById(R.id.seekBarStyleBlur);
            backgroundView = (ImageView) findViewById(R.id.imgBG);
            // A missing radius preference defaults to 0, which shows the background unblurred and
            // at full size.
            blurRadius = PrefUtils.getInt(getApplicationContext(), "lock_bg_blur_radious", 0);
            backgroundBitmap = AppConstants.stringToBitmap(PrefUtils.getString(getApplicationContext(), "backgroundIMG", ""));
            backgroundView.setImageBitmap(blurBitmap(LockStylePreviewActivity.this, backgroundBitmap, blurRadius));

            final View btnBack = findViewById(R.id.imgBack);
            btnBack.setOnClickListener(new PreviewBackClickListener(LockStylePreviewActivity.this));

            // The value is set before the listener is attached, so restoring the saved radius does
            // not reach BlurRadiusSliderListener.
            blurSlider.setValue(blurRadius, false);
            blurSlider.setOnPositionChangeListener(new BlurRadiusSliderListener(LockStylePreviewActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
