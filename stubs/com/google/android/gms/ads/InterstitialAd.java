// Stand-in for the Google Mobile Ads SDK's InterstitialAd, not the SDK: no ad is ever requested or
// loaded, so isLoaded() stays false and the app's "show only if loaded" checks skip every show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
