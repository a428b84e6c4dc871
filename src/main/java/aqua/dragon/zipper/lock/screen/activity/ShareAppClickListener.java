/*
 * Builds a plain-text share intent whose subject is the app name and whose text is the store link
 * for this package, then opens the system chooser.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Intent;
import android.view.View;

import aqua.dragon.zipper.lock.screen.R;

/**
 * Shares this app's store page through the system chooser.
 */
class ShareAppClickListener implements View.OnClickListener {
    final SettingActivity activity;
    ShareAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPackageName gives the running application's id, so the link follows whatever id the
        // app is installed under.
        String url = "https://play.google.com/store/apps/details?id="
                + activity.getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
