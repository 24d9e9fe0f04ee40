// Stand-in for the AdColony SDK class of this name (only the members the app calls).
package com.adcolony.sdk;

/** Result and events of an interstitial request; subclasses override the ones they need. */
public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);
    public void onRequestNotFilled(AdColonyZone zone) {}
    public void onExpiring(AdColonyInterstitial ad) {}
    public void onOpened(AdColonyInterstitial ad) {}
}
