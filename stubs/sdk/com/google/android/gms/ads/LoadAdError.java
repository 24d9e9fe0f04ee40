// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads;

/** Why an ad could not load. The stand-in always fills, so none is made. */
public class LoadAdError {
}
