/*
 * Ad listener for the photo screen; onAdLoaded and onAdFailedToLoad both have empty bodies, so ad
 * events leave the screen unchanged.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.google.android.gms.ads.AdListener;

class PhotoAdListener extends AdListener {
    final PhotoActivity activity;
    PhotoAdListener(PhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded() { }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
