/*
 * Handler that finishes the given lvsat activity on any message, whatever its contents; lvsat
 * sends it an empty message to close itself.
 */
package aqua.dragon.zipper.lock.screen.usecase;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
    final lvsat activity;

    FinishHandler(lvsat activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.finishActivity();
    }
}
