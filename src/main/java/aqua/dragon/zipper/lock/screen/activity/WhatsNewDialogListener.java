/*
 * Dialog button handler that sets the boolean preference "WhatsNew1" to true on any press, using
 * the activity as the Context; the click does nothing else.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.app.Activity;
import android.content.DialogInterface;

import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

final class WhatsNewDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;
    WhatsNewDialogListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefUtils.putBoolean(activity,"WhatsNew1",true);
    }
}
