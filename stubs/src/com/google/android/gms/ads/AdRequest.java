package com.google.android.gms.ads;

/** Stand-in for play-services-ads' AdRequest; the ad service is not rebuilt, so a request carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
