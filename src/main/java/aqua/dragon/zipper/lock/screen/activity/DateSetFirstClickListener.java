/*
 * Click handler on the date settings screen that opens the activity's font selection dialog by
 * calling showFontDialog, with no other work done.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class DateSetFirstClickListener implements View.OnClickListener {
    final DateSetActivity activity;
    DateSetFirstClickListener(DateSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showFontDialog();
    }
}
