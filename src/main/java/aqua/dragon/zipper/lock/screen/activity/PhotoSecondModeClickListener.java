/*
 * Selects the second photo slot on the photo screen: selectedImage is pointed at imagePhoto2
 * before the activity refreshes the selection.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class PhotoSecondModeClickListener implements View.OnClickListener {
    final PhotoActivity activity;
    PhotoSecondModeClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedImage = activity.imagePhoto2;
        activity.updateSelectedImage();
    }
}
