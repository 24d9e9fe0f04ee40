// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * App-open ad. A load always fills (onAppOpenAdLoaded is posted to the main looper with a new ad);
 * show() posts onAdShowedFullScreenContent, then onAdDismissedFullScreenContent.
 */
public class AppOpenAd {
    private AppOpenAd() {}

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAppOpenAdLoaded(new AppOpenAd()));
    }

    public void show(Activity activity, FullScreenContentCallback fullScreenContentCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(fullScreenContentCallback::onAdShowedFullScreenContent);
        handler.post(fullScreenContentCallback::onAdDismissedFullScreenContent);
    }

    /** Result of a load. The stand-in always fills, so only the loaded case exists. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAppOpenAdLoaded(AppOpenAd ad);
    }
}
