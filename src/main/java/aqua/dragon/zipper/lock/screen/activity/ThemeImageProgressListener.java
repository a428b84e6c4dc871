/*
 * Turns the loader's current and total amounts into a 0 to 100 percentage on one theme row's
 * progress bar.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ThemeImageProgressListener implements ImageLoadingProgressListener {
    final ThemeViewHolder holder;
    final ThemeImageAdapter adapter;
    ThemeImageProgressListener(ThemeImageAdapter adapter, ThemeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float math keeps the fraction: 300 of 1200 gives 25.0, rounded to 25.
        holder.progress.setProgress(Math
                .round(100.0f * current / total));
    }
}
