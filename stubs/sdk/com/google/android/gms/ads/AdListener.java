// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads;

/** Events of a legacy InterstitialAd; subclasses override the ones they need. */
public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdLeftApplication() {}
    public void onAdClosed() {}
    public void onAdClicked() {}
}
