/*
 * Click handler that forwards any tap to the activity's onBackPressed, so the clicked view acts
 * like the system back key.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class BackgroundBackClickListener implements View.OnClickListener {
    final SelectBackgroundOptionActivity activity;
    BackgroundBackClickListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
