/*
 * Dialog button handler that only dismisses the dialog; the stored SettingActivity is never read,
 * so the button acts as a cancel.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    DismissDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
