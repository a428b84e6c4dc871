/*
 * Shows one HD grid row's progress bar while its thumbnail loads and hides it when the load ends,
 * on success or failure.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class HdImageLoadingListener extends SimpleImageLoadingListener {
    final HdViewHolder holder;
    final HdImageAdapter adapter;
    HdImageLoadingListener(HdImageAdapter adapter, HdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Resetting to zero first keeps a reused row's bar from showing the previous load's
        // progress.
        holder.progress.setProgress(0);
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // GONE is the state HdItemClickListener checks before letting a tap load the wallpaper.
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progress.setVisibility(View.GONE);
    }
}
