package aqua.dragon.zipper.lock.screen.usecase.vic;

import android.view.MotionEvent;
import android.view.View;

class BlockTouchListener implements View.OnTouchListener {
    final SlideOverlay overlay;

    BlockTouchListener(SlideOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
