// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Rewarded interstitial. A load always fills (onRewardedInterstitialAdLoaded is posted to the main
 * looper with a new ad); show() posts onAdShowedFullScreenContent, onUserEarnedReward
 * ("reward", 1) and onAdDismissedFullScreenContent, in that order.
 */
public class RewardedInterstitialAd {
    private FullScreenContentCallback _fullScreenContentCallback;

    private RewardedInterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onRewardedInterstitialAdLoaded(new RewardedInterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        _fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (_fullScreenContentCallback != null) _fullScreenContentCallback.onAdShowedFullScreenContent();
        });
        handler.post(() -> rewardListener.onUserEarnedReward(new RewardItem("reward", 1)));
        handler.post(() -> {
            if (_fullScreenContentCallback != null) _fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
