/*
 * Opens the theme background screen, fetching its image list first when none is cached. A string
 * stored under IMG_ARRAY_SET opens the screen at once; otherwise, with a network,
 * ImageListFetchTask of type 1 downloads and stores the list and opens the screen, and without one
 * a toast appears.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class ThemeButtonClickListener implements View.OnClickListener {
    final SelectBackgroundOptionActivity activity;
    ThemeButtonClickListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Only the presence of the key is checked, not whether the stored string is valid.
        String array = PrefUtils.getString(activity,
                "IMG_ARRAY_SET", null);

        if (array != null) {
            Intent i = new Intent(activity,
                    SelectThemeBackgroundActivity.class);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        }else{
            // check for internet
            if(AppConstants.isNetworkAvailable(activity)) {
                // direct to theme bg activity
                new ImageListFetchTask(activity, 1).execute();
            }
            else
                Toast.makeText(activity, "No internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
