/*
 * Back button on the crop screen; a click takes the same path as the system back key by calling
 * onBackPressed.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class CropBackClickListener implements View.OnClickListener {
    final CropImageActivity activity;
    CropBackClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { activity.onBackPressed(); }
}
