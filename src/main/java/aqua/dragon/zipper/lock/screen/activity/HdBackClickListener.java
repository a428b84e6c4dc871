/*
 * Click handler that forwards a tap to onBackPressed of SelectHdBackgroundActivity, so the view
 * acts like the back key.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class HdBackClickListener implements View.OnClickListener {
    final SelectHdBackgroundActivity activity;
    HdBackClickListener(SelectHdBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
