package com.solvira.mytrot_gain;

import android.app.Application;

import com.solvira.mytrot_gain.util.AppOpenAdManager;

/**
 * 앱 Application. 모든 화면이 함께 쓰는 앱 오프닝 광고 매니저를 가진다.
 */
public class MyTrotApp extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager(this);
    }
}
