/*
 * Ad listener for SelectBackgroundOptionActivity whose load and failure callbacks are both empty,
 * so ad events change nothing on screen.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.google.android.gms.ads.AdListener;

class BackgroundAdListener extends AdListener {
    final SelectBackgroundOptionActivity activity;
    BackgroundAdListener(SelectBackgroundOptionActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
