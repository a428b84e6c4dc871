/*
 * UI-thread half of the crop screen's bitmap wait. It swaps in a new bitmap when one differs,
 * recentres an unzoomed image, then releases the latch that the waiting thread blocks on.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class UpdateBitmapRunnable implements Runnable {
    final WaitForBitmapRunnable parent;
    final Bitmap bitmap;
    final CountDownLatch latch;
    UpdateBitmapRunnable(WaitForBitmapRunnable parent, Bitmap bitmap , CountDownLatch latch){
        this.parent = parent;
        this.bitmap = bitmap;
        this.latch = latch;
    }
    @Override
    public void run() {
        // Skipping the bitmap already shown avoids recycling the one still on display; a null
        // bitmap is also skipped.
        if (this.bitmap != parent.activity.bitmap && this.bitmap != null) {
            parent.activity.imageView.setImageBitmapResetBase(this.bitmap, true);
            // The old bitmap is recycled only after the view has been given the new one.
            parent.activity.bitmap.recycle();
            parent.activity.bitmap = this.bitmap;
        }
        if (parent.activity.imageView.getScale() == 1.0f) {
            parent.activity.imageView.center(true, true);
        }
        // The latch is counted down last, so the waiting thread resumes only after the view
        // update.
        this.latch.countDown();
    }
}
