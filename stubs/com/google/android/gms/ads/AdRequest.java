// Stand-in for the Google Mobile Ads SDK's AdRequest, not the SDK: an empty request that the
// stand-in InterstitialAd accepts and ignores.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
