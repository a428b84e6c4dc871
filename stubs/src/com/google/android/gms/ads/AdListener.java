package com.google.android.gms.ads;

/** Stand-in for play-services-ads' AdListener; no ad loads, so nothing calls these, which callers override. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
