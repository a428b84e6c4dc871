/*
 * Shared click handler for the buttons of the settings screen's exit dialog; it chooses the action
 * from the clicked view's id.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;

class DialogButtonClickListener implements View.OnClickListener {
    final SettingActivity activity;
    DialogButtonClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Yes dismisses the dialog before finishing the activity, so the dialog is not left
            // attached to a window that is going away.
            case R.id.cadbtnYes:
                activity.exitDialog.dismiss();
                activity.finish();
                break;
            // More keeps the exit dialog open and shows a confirmation about redirecting to other
            // apps.
            case R.id.cadbtnMore:
                activity.showConfirmDialog(AppConstants.MORE_APPS_URL, "More Apps", "Do you want to redirect to our other apps?");

                break;
            // No only dismisses the dialog; any id not listed here is ignored.
            case R.id.cadbtnNo:
                activity.exitDialog.dismiss();
                break;
        }
    }
}
