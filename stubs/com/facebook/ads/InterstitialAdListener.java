// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener, not the SDK: the
// stand-in InterstitialAd never loads an ad, so none of these is ever called.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
