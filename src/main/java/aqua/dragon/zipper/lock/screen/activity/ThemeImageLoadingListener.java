package aqua.dragon.zipper.lock.screen.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows the row's progress bar only while its image is loading.
 */
class ThemeImageLoadingListener extends com.a.a.b.f.d {
    final ThemeViewHolder holder;
    final ThemeImageAdapter adapter;

    ThemeImageLoadingListener(ThemeImageAdapter adapter, ThemeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view) {
        // Reset so a reused row does not show the old percentage.
        holder.progress.setProgress(0);
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        holder.progress.setVisibility(View.GONE);
    }
}
