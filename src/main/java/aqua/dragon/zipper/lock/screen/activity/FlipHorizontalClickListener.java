/*
 * Mirrors the crop screen's image left to right. The activity's bitmap is replaced with the
 * mirrored copy, which is then shown with the view's base reset, and the bitmap wait task runs
 * again.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import aqua.dragon.zipper.lock.screen.crop.RotatableBitmap;

class FlipHorizontalClickListener implements View.OnClickListener {
    final CropImageActivity activity;
    FlipHorizontalClickListener(CropImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x and 1 on y flips horizontally; over the full width and height a 400
        // by 300 image stays 400 by 300.
        matrix.preScale(-1.0f, 1.0f);
        activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, activity.bitmap.getWidth(),
                activity.bitmap.getHeight(), matrix, false);

        RotatableBitmap bitmap = new RotatableBitmap(activity.bitmap);
        activity.imageView.setImageRotateBitmapResetBase(bitmap, true);
        activity.waitForBitmap.run();
    }
}
