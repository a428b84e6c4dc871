/*
 * Drags the qutsdV slide container sideways with the finger and moves the hint image more slowly,
 * then passes the last position to slideWindow on release. A drag starts only if the touch begins
 * within 50 pixels of the view's left edge. Each move also stores a position in progress and posts
 * a message so the background is redrawn.
 */
package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
    final qutsdV overlay;

    private float downX = 0, initialViewX = 0, lastX = 0, initialHintX = 0;
    private boolean dragging = false;
    private int dragDelta = 0, pendingOffset = 0;

    SlideTouchListener(qutsdV overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        switch(action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                initialViewX = overlay.slideContainer.getX();
                initialHintX = overlay.slideImage.getX();

                if(downX <= 50) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(dragging) {
                    // Puts the container back at the last clamped position before slideWindow
                    // decides what happens next.
                    overlay.slideContainer.setX(lastX);
                    overlay.slideContainer.setY(0);

                    overlay.slideWindow(lastX);

                }
                // Clears all per-gesture state so the next touch starts fresh.
                dragging = false;
                downX = 0;
                initialViewX = 0;

                initialHintX = 0;
                dragDelta = 0;
                lastX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if(dragging) {
                    dragDelta = (int)(event.getRawX() - downX);

                    // Moves are applied only while the container is not left of 0.
                    if(overlay.slideContainer.getX() >= 0) {
                        overlay.slideContainer.setX((int) (initialViewX + dragDelta));
                        // The hint moves at 1/1.8 of the finger's distance; for example, a 180
                        // pixel drag moves the container 180 pixels and the hint 100 pixels.
                        overlay.slideImage.setX((int) (initialHintX + dragDelta / 1.8));


                        // lastX still holds the position from the previous move, so the background
                        // is one event behind the container.
                        overlay.progress = lastX;
                        overlay.gestureHandler.sendEmptyMessage(0);

                        // Keeps the container from going left of 0.
                        if (overlay.slideContainer.getX() < 0) {
                            overlay.slideContainer.setX(0);
                        }
                        lastX = overlay.slideContainer.getX();
                    }

                    break;
                }
                // A move that is not part of a drag is left unconsumed.
                return false;
        }

        // DOWN and UP are consumed; returning true on DOWN is what keeps the later move and up
        // events of the gesture coming to this listener.
        return true;
    }
}
