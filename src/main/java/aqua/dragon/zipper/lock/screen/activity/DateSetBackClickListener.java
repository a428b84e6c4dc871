/*
 * Back arrow on the date settings screen; clicking it goes through onBackPressed, the same path as
 * the system back key.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class DateSetBackClickListener implements View.OnClickListener {
    final DateSetActivity activity;
    DateSetBackClickListener(DateSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
