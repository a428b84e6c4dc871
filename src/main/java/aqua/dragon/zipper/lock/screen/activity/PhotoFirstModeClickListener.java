/*
 * Selects the first photo slot on the photo screen: selectedImage is pointed at imagePhoto1 before
 * the activity refreshes the selection.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class PhotoFirstModeClickListener implements View.OnClickListener {
    final PhotoActivity activity;
    PhotoFirstModeClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedImage = activity.imagePhoto1;
        activity.updateSelectedImage();
    }
}
