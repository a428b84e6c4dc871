/*
 * Back button on the photo screen; a click takes the same path as the system back key through
 * onBackPressed.
 */
package aqua.dragon.zipper.lock.screen.activity;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
    final PhotoActivity activity;
    PhotoBackClickListener(PhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) { activity.onBackPressed(); }
}
