// Stand-in for the Facebook Audience Network SDK class of this name (only the members the app calls).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial that never fills: loadAd posts onError (no fill) to the main looper, isAdLoaded()
 * stays false and show() shows nothing. After destroy() no callback is delivered.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener _adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig loadAdConfig) {
        _adListener = loadAdConfig._adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (_adListener != null) _adListener.onError(this, new AdError(1001, "No fill"));
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        _adListener = null;
    }

    /** What loadAd is given: the listener. */
    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener _adListener;

        private InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            _adListener = adListener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener _adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            _adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(_adListener);
        }
    }
}
