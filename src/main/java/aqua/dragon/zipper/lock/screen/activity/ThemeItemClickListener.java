/*
 * Handles a tap on a theme grid row: the full image loads only if that row's progress bar is GONE,
 * which the loading listener sets when a thumbnail load ends; otherwise a please-wait toast
 * appears.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import aqua.dragon.zipper.lock.screen.R;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final SelectThemeBackgroundActivity activity;
    ThemeItemClickListener(SelectThemeBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ProgressBar progress = (ProgressBar) v.findViewById(R.id.progress);
        // The position goes straight to loadFullImage, so it must match the index in imageArray.
        if (progress.getVisibility() == View.GONE)
            activity.loadFullImage(position);
        else
            Toast.makeText(activity,
                    activity.getString(R.string.Please_Wait),
                    Toast.LENGTH_SHORT).show();
    }

}
