package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

/**
 * Converts byte progress into a percentage for the row's bar.
 */
class ThemeImageProgressListener implements com.a.a.b.f.b {
    final ThemeViewHolder holder;
    final ThemeImageAdapter adapter;
    ThemeImageProgressListener(ThemeImageAdapter adapter, ThemeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {
        // Example: current 300 of total 1200 gives 25.
        holder.progress.setProgress(Math
                .round(100.0f * current / total));
    }
}
