// Stand-in for the Facebook Audience Network SDK's InterstitialAd, not the SDK: no ad is ever
// requested or loaded, so isAdLoaded() stays false and the app's "show only if loaded" checks skip
// every show.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
