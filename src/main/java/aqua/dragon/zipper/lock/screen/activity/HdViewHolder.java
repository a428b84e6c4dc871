/*
 * Caches one HD grid row's image, progress bar and frame views so recycled rows skip view lookups.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

class HdViewHolder {
    final HdImageAdapter adapter;
    HdViewHolder(HdImageAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView image;
    ProgressBar progress;
    FrameLayout frame;
}
