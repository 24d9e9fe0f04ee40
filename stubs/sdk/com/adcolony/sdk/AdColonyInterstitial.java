// Stand-in for the AdColony SDK class of this name (only the members the app calls).
package com.adcolony.sdk;

/** A filled interstitial. The stand-in never fills, so none is made. */
public class AdColonyInterstitial {
    AdColonyInterstitial() {}

    public boolean isExpired() {
        return true;
    }

    public void show() {
    }

    public void destroy() {
    }
}
