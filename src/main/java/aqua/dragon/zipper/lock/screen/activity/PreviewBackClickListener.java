/*
 * Back button on the lock style preview screen; clicking it calls onBackPressed, so it behaves
 * like the system back key.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {
    final LockStylePreviewActivity activity;
    PreviewBackClickListener(LockStylePreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) { activity.onBackPressed(); }
}
