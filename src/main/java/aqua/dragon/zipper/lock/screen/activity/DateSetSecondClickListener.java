/*
 * Click handler on the date settings screen that opens the activity's colour picker by calling
 * showColorPicker, with no other work done.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class DateSetSecondClickListener implements View.OnClickListener {
    final DateSetActivity activity;
    DateSetSecondClickListener(DateSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showColorPicker();
    }
}
