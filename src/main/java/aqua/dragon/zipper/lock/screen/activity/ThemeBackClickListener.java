/*
 * Click handler that forwards a tap to onBackPressed of SelectThemeBackgroundActivity, so the view
 * acts like the back key.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class ThemeBackClickListener implements View.OnClickListener {
    final SelectThemeBackgroundActivity activity;
    ThemeBackClickListener(SelectThemeBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
