/*
 * Dialog button handler on the settings screen that opens the system screen for granting this
 * package permission to draw over other apps.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

class OverlayPermissionListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    OverlayPermissionListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_MANAGE_OVERLAY_PERMISSION exists from Android M onward, and the "package:" URI
        // opens this app's own entry directly.
        Intent intent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())) : null;
        activity.startActivity(intent);
    }
}
