/*
 * Click handler that hands every tap to handleBackgroundOption on SelectBackgroundOptionActivity,
 * which decides what the tap does.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class BackgroundOptionClickListener implements View.OnClickListener {
    final SelectBackgroundOptionActivity activity;
    BackgroundOptionClickListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackgroundOption();
    }
}
