// Stand-in for the Wafour (WAD) ads SDK class of this name (only the members the app calls).
package com.wafour.ads.sdk.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wafour.ads.sdk.WErrorCode;

/**
 * Interstitial that never fills: load() posts onInterstitialFailed (NO_FILL) to the main looper
 * (to the listener set at that moment), isReady() stays false, show() shows nothing.
 * After destroy() no callback is delivered.
 */
public class WInterstitial {
    private InterstitialAdListener _listener;

    public WInterstitial(Context context, String appCode, String unitId) {
    }

    public void setTesting(boolean testing) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        _listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (_listener != null) _listener.onInterstitialFailed(this, WErrorCode.NO_FILL);
        });
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        _listener = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(WInterstitial ad);
        void onInterstitialFailed(WInterstitial ad, WErrorCode errorCode);
        void onInterstitialShown(WInterstitial ad);
        void onInterstitialClicked(WInterstitial ad);
        void onInterstitialDismissed(WInterstitial ad);
    }
}
