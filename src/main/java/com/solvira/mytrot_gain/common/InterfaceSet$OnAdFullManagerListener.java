package com.solvira.mytrot_gain.common;

import org.json.JSONObject;

/**
 * 광고 매니저가 화면에 알린다: 광고 준비 상태, 광고 보상 후 회원 정보와 보상량.
 */
public interface InterfaceSet$OnAdFullManagerListener {
    void setActiveAdText(Constants.enum_ad adName, boolean isActive);

    void setVotePointSync(JSONObject data, int cntTicketAd, double cntPointAd);
}
