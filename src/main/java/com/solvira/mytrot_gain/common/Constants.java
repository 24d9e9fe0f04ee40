package com.solvira.mytrot_gain.common;

/**
 * 앱 전역 상수.
 */
public class Constants {

    /**
     * true: 순서형 광고 매니저(AdFullManager) 사용, false: 화면별 AdFullOrgManager 사용.
     */
    public static final boolean IS_VIEW_SEQ_AD = false;

    /**
     * 전면/리워드 광고 종류. name()은 서버의 ad_name(광고 순서 배열)과 광고 포인트 적립 요청의 adName 으로 쓰인다.
     */
    public enum enum_ad {
        none, g_full_screen, g_reward, g_reward_full, facebook_full, adcolony_full, wad_full, vungle_full, vungle_reward, cauly_full, unityAds_full, unityAds_reward, mopub_full
    }

    /**
     * AdFullManager 가 보여주거나 미리 불러올 광고 형태.
     */
    public enum enum_ad_type {
        none, reward, full
    }
}
