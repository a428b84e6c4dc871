package aqua.dragon.zipper.lock.screen.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits a RotatableBitmap into its bounds (baseMatrix) and applies zoom and pan
 * on top of that (suppMatrix).
 */
public class ImageViewTouchBase extends ImageView {

    final Handler handler = new Handler();
    final Matrix baseMatrix = new Matrix();
    final Matrix suppMatrix = new Matrix();
    RotatableBitmap bitmapDisplayed = new RotatableBitmap(null);
    private Runnable onLayoutRunnable;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A put-off reset runs once and takes the place of the refit.
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        } else if (changed && bitmapDisplayed.getBitmap() != null) {
            fitBaseMatrix(bitmapDisplayed);
            setImageMatrix(getImageViewMatrix());
        }
    }

    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        setImageRotateBitmapResetBase(new RotatableBitmap(bitmap), resetSupp);
    }

    /**
     * Fitting needs the view's size, so before the first layout the call is put off until then.
     */
    public void setImageRotateBitmapResetBase(RotatableBitmap bitmap, boolean resetSupp) {
        if (getWidth() <= 0) {
            // Only the latest call before layout is kept; an earlier one waiting here is replaced.
            onLayoutRunnable = new ImageRotateResetRunnable(this, bitmap, resetSupp);
            return;
        }
        bitmapDisplayed = bitmap;
        setImageBitmap(bitmap.getBitmap());
        fitBaseMatrix(bitmap);
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Rotates the bitmap, scales it to fit the view (at most doubled) and centres it.
     */
    private void fitBaseMatrix(RotatableBitmap bitmap) {
        float width = bitmap.getDisplayWidth();
        float height = bitmap.getDisplayHeight();
        // Example: a 500 by 1000 display size in a 1080 by 1920 view gives min(2.16, 1.92, 2) =
        // 1.92.
        float scale = Math.min(Math.min(getWidth() / width, getHeight() / height), 2F);
        // Starting from the bitmap's rotation makes the scale and shift act on the rotated size.
        baseMatrix.set(bitmap.getMatrix());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - width * scale) / 2F, (getHeight() - height * scale) / 2F);
    }

    Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        // The zoom comes after the fit, so it works in view coordinates.
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    /**
     * The zoom on top of the fitted image; 1 means not zoomed.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // This holds only while suppMatrix carries just scale and translate, as postScale and
        // postTranslate keep it.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Centres the image on each asked axis where it is smaller than the view, and closes any gap
     * at the view's edges where it is larger.
     */
    public void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = bitmapDisplayed.getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float dx = horizontal ? centerShift(rect.left, rect.right, getWidth()) : 0;
        float dy = vertical ? centerShift(rect.top, rect.bottom, getHeight()) : 0;
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    private static float centerShift(float start, float end, int size) {
        if (end - start < size) {
            // Example: an image spanning 100 to 500 in a 1000 view moves by (1000 - 400) / 2 - 100
            // = 200, to 300..700.
            return (size - (end - start)) / 2F - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    void zoomTo(float scale, float centerX, float centerY) {
        // postScale multiplies, so the factor is the ratio of the target to the current zoom.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    /**
     * Zooms to scale step by step over durationMs.
     */
    void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        // The step is the scale change per millisecond; example: going from 1 to 3 over 300 ms
        // gives 2 / 300.
        handler.post(new ZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, centerX, centerY));
    }
}
