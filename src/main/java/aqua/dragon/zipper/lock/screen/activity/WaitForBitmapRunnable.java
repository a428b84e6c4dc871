/*
 * Posts the activity's current bitmap to the UI handler as an UpdateBitmapRunnable and blocks
 * until that runnable has run. It then runs the activity's waitForBitmap task again.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class WaitForBitmapRunnable implements Runnable {
    final CropImageActivity activity;
    WaitForBitmapRunnable(CropImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // The count is one because exactly one UpdateBitmapRunnable counts it down.
        final CountDownLatch latch = new CountDownLatch(1);
        final Bitmap b = this.activity.bitmap;
        this.activity.uiHandler.post(new UpdateBitmapRunnable(this, b, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked, since run cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
        this.activity.waitForBitmap.run();
    }
}
