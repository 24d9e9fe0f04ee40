package com.solvira.mytrot_gain.util;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * 앱 오프닝 광고 관리 (MyTrotApp 이 하나만 만든다).
 * 자신이 광고 로드 콜백이 되어 받은 광고를 보관하고, 지금 보이는 화면(mostCurrentActivity)을 따라간다.
 * 광고는 받은 뒤 4시간이 지나면 쓰지 않는다.
 */
public class AppOpenAdManager extends AppOpenAd.AppOpenAdLoadCallback implements Application.ActivityLifecycleCallbacks {

    //광고 유효 시간 4시간 (ms)
    private static final long AD_EXPIRE_TIME = 1000L * 60 * 60 * 4;

    public boolean isShowingAd = false;
    public Application application;
    public String adUnitId = "YOUR_ADMOB_APP_OPEN_ID";
    public AdRequest adRequest;
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public AppOpenAd ad = null;
    public Activity mostCurrentActivity = null;

    private long _loadTime = 0;

    //생성자
    public AppOpenAdManager(Application application) {
        this.application = application;
        this.adRequest = new AdRequest.Builder().build();
        application.registerActivityLifecycleCallbacks(this);
    }

    //보일 수 있는 광고가 있는지 (받은 지 4시간 이내)
    public boolean isAdAvailable() {
        return ad != null && System.currentTimeMillis() - _loadTime < AD_EXPIRE_TIME;
    }

    @Override
    public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
        ad = appOpenAd;
        _loadTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        mostCurrentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mostCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mostCurrentActivity == activity) mostCurrentActivity = null;
    }

    /**
     * 앱 오프닝 광고 표시 콜백. 매니저의 표시 상태를 맞춘 뒤 화면이 넘긴 콜백에 그대로 전한다.
     * 광고는 한 번 보이면(또는 보이지 못하면) 버린다.
     */
    public static class ShowCallback extends FullScreenContentCallback {
        public final AppOpenAdManager manager;
        public final FullScreenContentCallback callback;

        public ShowCallback(AppOpenAdManager manager, FullScreenContentCallback callback) {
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
}
