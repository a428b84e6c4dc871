package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

/**
 * Converts byte progress into a percentage for the row's bar.
 */
class HdImageProgressListener implements com.a.a.b.f.b {
    final HdViewHolder holder;
    final HdImageAdapter adapter;

    HdImageProgressListener(HdImageAdapter adapter, HdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {
        // Example: current 512 of total 2048 gives 25; a zero total is not guarded.
        holder.progress.setProgress(Math
                .round(100.0f * current / total));
    }
}
