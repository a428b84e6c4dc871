/*
 * Ad listener for the date settings screen; the loaded and failed-to-load callbacks both have
 * empty bodies, so ad events change nothing.
 */
package aqua.dragon.zipper.lock.screen.activity;

import com.google.android.gms.ads.AdListener;

class DateSetAdListener extends AdListener {
    final DateSetActivity activity;
    DateSetAdListener(DateSetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdLoaded() {
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
