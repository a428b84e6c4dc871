/*
 * Sets a shared flag when a layout pass finds the content view more than 100 pixels shorter than
 * its root view, the space a soft keyboard would take up. It only ever sets the flag to true and
 * never resets it.
 */
package aqua.dragon.zipper.lock.screen.usecase.lockstate;

import android.view.View;
import android.view.ViewTreeObserver;

class SoftKeyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyguardHelper owner;
    final View view;
    final boolean[] result;

    SoftKeyLayoutListener(KeyguardHelper keyguardHelper, View contentView, boolean[] isSoftKeyShown) {
        this.owner = keyguardHelper;
        this.view = contentView;
        this.result = isSoftKeyShown;
    }

    @Override
    public void onGlobalLayout() {
        // For example, a root height of 1920 and a content height of 1400 give 520, which is above
        // 100, so the flag becomes true.
        int heightDiff =  view.getRootView().getHeight() - view.getHeight();
        if(heightDiff > 100) {
            result[0] = true;
        }
    }
}
