package com.solvira.mytrot_gain.util;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * 앱 오프닝 광고 표시 콜백. 매니저의 표시 상태를 맞춘 뒤 화면이 넘긴 콜백에 그대로 전한다.
 * 광고는 한 번 보이면(또는 보이지 못하면) 버린다.
 */
public class AppOpenAdManager$1 extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final FullScreenContentCallback callback;

    public AppOpenAdManager$1(AppOpenAdManager manager, FullScreenContentCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
        callback.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.ad = null;
        manager.isShowingAd = false;
        callback.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.ad = null;
        manager.isShowingAd = false;
        callback.onAdFailedToShowFullScreenContent(adError);
    }
}
