/*
 * Converts the loader's current and total amounts into a 0 to 100 percentage on one HD row's
 * progress bar.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class HdImageProgressListener implements ImageLoadingProgressListener {
    final HdViewHolder holder;
    final HdImageAdapter adapter;

    HdImageProgressListener(HdImageAdapter adapter, HdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float math keeps the fraction: 512 of 2048 gives 25.0, rounded to 25.
        holder.progress.setProgress(Math
                .round(100.0f * current / total));
    }
}
