// Stand-in for the AdMob Facebook mediation adapter class of this name (only what the app names: the class).
package com.google.ads.mediation.facebook;

/** Named only as the key of an AdRequest network-extras bundle. */
public class FacebookAdapter {
}
