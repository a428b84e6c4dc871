/*
 * Wraps one call that gives the view a rotatable bitmap together with its resetBase flag, so the
 * call can be queued as a Runnable and made later.
 */
package aqua.dragon.zipper.lock.screen.crop;

class ImageRotateResetRunnable implements Runnable {

    final ImageViewTouchBase view;
    final RotatableBitmap bitmap;
    final boolean resetBase;

    ImageRotateResetRunnable(ImageViewTouchBase view,
                             RotatableBitmap bitmap, boolean resetBase) {
        this.view = view;
        this.bitmap = bitmap;
        this.resetBase = resetBase;
    }

    public void run() {
        view.setImageRotateBitmapResetBase(bitmap, resetBase);
    }
}
