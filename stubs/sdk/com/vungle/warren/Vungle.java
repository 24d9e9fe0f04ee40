// Stand-in for the Vungle SDK (6.x) class of this name (only the members the app calls).
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

/**
 * Vungle entry point. Never initialized, no placement can play; loadAd and playAd post onError
 * to the main looper.
 */
public class Vungle {
    public static boolean isInitialized() {
        return false;
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(placementId, new VungleException("Vungle is not initialized")));
    }

    public static void playAd(String placementId, AdConfig adConfig, PlayAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(placementId, new VungleException("No ad ready for " + placementId)));
    }
}
