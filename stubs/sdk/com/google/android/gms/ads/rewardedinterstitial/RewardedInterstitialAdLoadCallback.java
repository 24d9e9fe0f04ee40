// Stand-in for the Google Mobile Ads SDK class of this name (only the members the app calls).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

/** Result of RewardedInterstitialAd.load; subclasses override the ones they need. */
public abstract class RewardedInterstitialAdLoadCallback {
    public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {}
    public void onRewardedInterstitialAdFailedToLoad(LoadAdError loadAdError) {}
}
