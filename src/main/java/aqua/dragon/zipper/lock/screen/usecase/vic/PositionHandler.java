package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.os.Handler;
import android.os.Message;

class PositionHandler extends Handler {
    final SlideOverlay overlay;

    PositionHandler(SlideOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        overlay.updateBackground(overlay.progress);
    }
}
