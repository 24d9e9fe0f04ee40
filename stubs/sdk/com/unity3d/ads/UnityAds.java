// Stand-in for the Unity Ads SDK (3.x) class of this name (only the members the app calls).
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unity Ads entry point. No placement is ever ready; show() then reports onUnityAdsFinish with
 * ERROR to the added listeners, posted to the main looper.
 */
public class UnityAds {
    private static final Set<IUnityAdsListener> _listeners = new LinkedHashSet<>();

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError {}

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void addListener(IUnityAdsListener listener) {
        _listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        _listeners.remove(listener);
    }

    public static void show(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(_listeners)) listener.onUnityAdsFinish(placementId, FinishState.ERROR);
        });
    }
}
