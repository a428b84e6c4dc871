/*
 * Rotates the crop screen's bitmap by -90 degrees through BitmapRotator, the opposite turn to the
 * right-rotate button. It stores the result back in the activity, shows it with the view's base
 * reset, and runs the bitmap wait task again.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

import aqua.dragon.zipper.lock.screen.crop.BitmapRotator;
import aqua.dragon.zipper.lock.screen.crop.RotatableBitmap;

class RotateLeftClickListener implements View.OnClickListener {
    final CropImageActivity activity;
    RotateLeftClickListener(CropImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.bitmap = BitmapRotator.rotate(activity.bitmap, -90.0f);
        RotatableBitmap bitmap = new RotatableBitmap(activity.bitmap);
        activity.imageView.setImageRotateBitmapResetBase(bitmap, true);
        activity.waitForBitmap.run();
    }
}
