/*
 * On a tap, asks SettingActivity to confirm opening this app's own store page, titled with the app
 * name, through the same dialog the app list uses.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

import aqua.dragon.zipper.lock.screen.R;

class SettingRateAppClickListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingRateAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id comes from getPackageName, so the link follows the installed package.
        String url = "https://play.google.com/store/apps/details?id="
                + activity.getPackageName();
        String title = activity.getResources().getString(R.string.app_name);
        activity.showConfirmDialog(url, title, "Do you want to redirect to this app?");
    }
}
