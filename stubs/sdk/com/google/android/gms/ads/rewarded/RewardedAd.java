// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Rewarded video (19.x shape). A load always fills: onRewardedAdLoaded is posted to the main
 * looper and the ad becomes loaded. show() uses the ad up and posts onRewardedAdOpened,
 * onUserEarnedReward ("reward", 1) and onRewardedAdClosed, in that order.
 */
public class RewardedAd {
    private boolean _isLoaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            _isLoaded = true;
            loadCallback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return _isLoaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!_isLoaded) return;
        _isLoaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onRewardedAdOpened);
        handler.post(() -> callback.onUserEarnedReward(new RewardItem("reward", 1)));
        handler.post(callback::onRewardedAdClosed);
    }
}
