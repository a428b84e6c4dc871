/*
 * Opens the HD wallpaper screen, fetching its image list first when none is cached. A string
 * stored under hd_wallpaper_array opens the screen at once; otherwise, with a network,
 * ImageListFetchTask of type 0 downloads and stores the list and opens the screen itself, and
 * without one a toast appears.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;
import aqua.dragon.zipper.lock.screen.utils.AppConstants;
import aqua.dragon.zipper.lock.screen.utils.PrefUtils;

class HdButtonClickListener implements View.OnClickListener {
    final SelectBackgroundOptionActivity activity;
    HdButtonClickListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Only the presence of the key is checked here, not its contents.
        String array = PrefUtils.getString(activity, "hd_wallpaper_array", null);
        if (array != null) {
            Intent i = new Intent(activity,SelectHdBackgroundActivity.class);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }else{
            // check for internet
            if(AppConstants.isNetworkAvailable(activity)) {
                // direct to hd bg activity
                new ImageListFetchTask(activity, 0).execute();
            }
            else
                Toast.makeText(activity, "No internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
