/*
 * Dialog button listener for the settings screen whose onClick body is empty, so pressing the
 * button runs no code of its own.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    EmptyDialogListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
