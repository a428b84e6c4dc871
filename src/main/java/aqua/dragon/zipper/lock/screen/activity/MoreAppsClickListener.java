/*
 * Click handler that asks for confirmation before sending the user to AppConstants.MORE_APPS_URL,
 * using the same title and message as the exit dialog's More button.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

import aqua.dragon.zipper.lock.screen.utils.AppConstants;

class MoreAppsClickListener implements View.OnClickListener {
    final SettingActivity activity;
    MoreAppsClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showConfirmDialog(AppConstants.MORE_APPS_URL, "More Apps", "Do you want to redirect to our other apps?");

    }
}
