// Stand-in for the MoPub SDK class of this name (only the members the app calls).
package com.mopub.mobileads;

/** An interstitial that is never ready. */
public class MoPubInterstitial {
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
