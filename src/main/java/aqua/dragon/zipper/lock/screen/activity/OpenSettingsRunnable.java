/*
 * Runnable that leaves the splash screen: it starts SettingActivity, finishes the splash activity,
 * then applies a push-left transition.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Intent;

import aqua.dragon.zipper.lock.screen.R;

class OpenSettingsRunnable implements Runnable {
    final SplashActivity activity;
    OpenSettingsRunnable(SplashActivity activity) {
        this.activity = activity;
    }
	@Override
	public void run() {
		Intent settingsIntent = new Intent(this.activity,SettingActivity.class);
		this.activity.startActivity(settingsIntent);
		this.activity.finish();
		// overridePendingTransition must come right after startActivity and finish to affect this
		// screen switch.
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

	}
}
