/*
 * Confirm button on the crop screen: it runs the activity's crop confirmation and, if that throws
 * any exception, finishes the activity instead.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class CropConfirmClickListener implements View.OnClickListener {
    final CropImageActivity activity;
    CropConfirmClickListener(CropImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        try {
            activity.confirmCrop();
        } catch (Exception e1) {
            activity.finish();
        }
    }
}
