// Stand-in for the Cauly SDK class of this name (only the members the app calls).
package com.fsn.cauly;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial that never fills: requestInterstitialAd posts onFailedToReceiveInterstitialAd to
 * the main looper (to the listener set at that moment), canShow() stays false, show() shows nothing.
 */
public class CaulyInterstitialAd {
    private CaulyInterstitialAdListener _listener;

    public void setAdInfo(CaulyAdInfo adInfo) {
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        _listener = listener;
    }

    public void requestInterstitialAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (_listener != null) _listener.onFailedToReceiveInterstitialAd(this, 1, "No fill");
        });
    }

    public boolean canShow() {
        return false;
    }

    public void show() {
    }

    public void cancel() {
    }
}
