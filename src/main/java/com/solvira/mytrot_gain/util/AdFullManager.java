package com.solvira.mytrot_gain.util;

import android.app.Activity;
import android.content.Context;

import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;

/**
 * 순서형 광고 매니저 (Constants.IS_VIEW_SEQ_AD 가 true 일 때 사용).
 * 광고 로드, 표시 순서, 보상 적립은 AdFullOrgManager 의 것을 그대로 쓰고, 광고 형태별 표시/미리 불러오기만 더한다.
 */
public class AdFullManager extends AdFullOrgManager {

    //생성자
    public AdFullManager(Activity activity, Context context){
        super(activity, context);
    }

    //미션 화면용 광고 닫힘 리스너 (다른 리스너보다 먼저 불린다)
    public void setOnAdCompleteMissionListener(InterfaceSet.OnAdCompleteListener listener){
        _onAdCompleteMissionListener = listener;
    }

    /**
     * show 가 false 면 광고를 미리 불러온다 (false 를 돌려준다).
     * show 가 true 면 type 에 맞는 광고를 보이고, 보일 광고가 있었는지 돌려준다.
     * full: 전면 광고 우선 (없으면 아무 광고), reward: 리워드 광고 우선, none: 받은 순서대로.
     * 보일 광고가 없으면 AdFullOrgManager 처럼 "광고 없음" 안내 후 다시 불러온다.
     */
    public boolean initAd_Only_Interstitial_Sequence(boolean show, Constants.enum_ad_type type){
        if (!show) {
            initAd(Constants.enum_ad.none);
            return false;
        }

        boolean isStarted = canShowAdCount() > 0;
        if (type == Constants.enum_ad_type.full && canShowAdCount_Interstitial(false) > 0) {
            showAdOrder_Interstitial();
        } else if (type == Constants.enum_ad_type.reward) {
            showAdOrderReward();
        } else {
            showAdOrder();
        }
        return isStarted;
    }
}
