// Stand-in for the AdColony SDK class of this name (only the members the app calls).
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** AdColony entry point. Requests never fill: onRequestNotFilled is posted to the main looper. */
public class AdColony {
    public static void configure(Activity activity, AdColonyAppOptions appOptions, String appId, String zoneId) {
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions adOptions) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone()));
    }
}
