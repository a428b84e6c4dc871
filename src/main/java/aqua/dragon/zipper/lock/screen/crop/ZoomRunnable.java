/*
 * Animates a zoom by reposting itself to the view's handler. Each run sets the scale linearly from
 * startScale, growing by scalePerMs, around a fixed centre until durationMs has passed.
 */
package aqua.dragon.zipper.lock.screen.crop;

class ZoomRunnable implements Runnable {

    final ImageViewTouchBase view;
    final float durationMs;
    final long startTime;
    final float startScale;
    final float scalePerMs;
    final float centerX;
    final float centerY;

    ZoomRunnable(ImageViewTouchBase view,
                 float durationMs,
                 long startTime,
                 float startScale,
                 float scalePerMs,
                 float centerX, float centerY) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scalePerMs = scalePerMs;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void run() {
        long now = System.currentTimeMillis();
        // Clamping the elapsed time makes the last frame land exactly on startScale + scalePerMs ×
        // durationMs; for example, 1 + 0.002 × 500 = 2.
        float currentMs = Math.min(durationMs, now - startTime);
        float target = startScale + (scalePerMs * currentMs);
        view.zoomTo(target, centerX, centerY);

        // Stops reposting once the elapsed time reaches the duration.
        if (currentMs < durationMs) {
            view.handler.post(this);
        }
    }
}
