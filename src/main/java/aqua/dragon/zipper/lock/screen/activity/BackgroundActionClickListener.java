/*
 * Click handler that only asks SelectBackgroundOptionActivity to show its color picker; the
 * clicked view is ignored.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class BackgroundActionClickListener implements View.OnClickListener {
    final SelectBackgroundOptionActivity activity;
    BackgroundActionClickListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showColorPicker();
    }
}
