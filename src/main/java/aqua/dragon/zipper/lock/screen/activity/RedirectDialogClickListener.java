/*
 * Dialog button handler that opens its stored URL with an ACTION_VIEW intent from SettingActivity,
 * then dismisses the dialog.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RedirectDialogClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    final String url;
    RedirectDialogClickListener(SettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
        // The dialog is dismissed only after the view intent has been started.
        dialog.dismiss();
    }
}
