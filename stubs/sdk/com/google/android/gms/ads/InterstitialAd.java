// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Legacy interstitial. A load always fills: onAdLoaded is posted to the main looper and the ad
 * becomes loaded. show() uses the ad up and posts onAdOpened, then onAdClosed.
 * The listener is read when each event is delivered, so one set after loadAd still hears it.
 */
public class InterstitialAd {
    private AdListener _adListener;
    private boolean _isLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        _adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            _isLoaded = true;
            if (_adListener != null) _adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return _isLoaded;
    }

    public void show() {
        if (!_isLoaded) return;
        _isLoaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (_adListener != null) _adListener.onAdOpened();
        });
        handler.post(() -> {
            if (_adListener != null) _adListener.onAdClosed();
        });
    }
}
