/*
 * Caches one theme grid row's image and progress bar views so recycled rows skip view lookups.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;

class ThemeViewHolder {
    final ThemeImageAdapter adapter;
    ThemeViewHolder(ThemeImageAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView image;
    ProgressBar progress;
}
