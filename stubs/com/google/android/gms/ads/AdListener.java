// Stand-in for the Google Mobile Ads SDK's AdListener, not the SDK: the stand-in InterstitialAd
// never loads an ad, so none of these is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
