/*
 * Holds a crop activity and a bitmap, so that handleBitmap can be called with that bitmap later on
 * whichever thread runs this runnable.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;

class SetBitmapRunnable implements Runnable {
    final CropImageActivity activity;
    final Bitmap bitmap;
    SetBitmapRunnable(CropImageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() { this.activity.handleBitmap(this.bitmap); }
}
