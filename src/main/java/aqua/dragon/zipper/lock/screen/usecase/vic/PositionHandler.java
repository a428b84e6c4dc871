/*
 * Handler that, on any message, redraws the qutsdV background for its current progress value;
 * SlideTouchListener posts to it on every drag move.
 */
package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.os.Handler;
import android.os.Message;

class PositionHandler extends Handler {
    final qutsdV overlay;

    PositionHandler(qutsdV overlay) {
        this.overlay = overlay;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        overlay.updateBackground(overlay.progress);
    }
}
