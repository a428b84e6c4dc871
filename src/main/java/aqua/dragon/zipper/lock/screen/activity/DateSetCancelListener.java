/*
 * Dialog button listener for the date settings screen whose click body is empty, so pressing the
 * button leaves every setting and the screen state untouched.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;

class DateSetCancelListener implements DialogInterface.OnClickListener {
    final DateSetActivity activity;
    DateSetCancelListener(DateSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // do nothing
    }
}
