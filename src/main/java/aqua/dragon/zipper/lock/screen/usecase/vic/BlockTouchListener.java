/*
 * Touch listener holding a qutsdV reference; returning false leaves every touch unconsumed, so it
 * passes on to other handlers.
 */
package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.view.MotionEvent;
import android.view.View;

class BlockTouchListener implements View.OnTouchListener {
    final qutsdV overlay;

    BlockTouchListener(qutsdV overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
