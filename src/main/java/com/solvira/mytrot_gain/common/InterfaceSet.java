package com.solvira.mytrot_gain.common;

import android.content.DialogInterface;
import android.view.View;

import org.json.JSONObject;

/**
 * 화면과 팝업, 광고 매니저가 주고받는 리스너들.
 */
public class InterfaceSet {

    /**
     * 팝업이 닫힐 때 호출된다. which: 누른 버튼 (1부터), 목록 선택이면 항목 index.
     */
    public interface OnCloseListener {
        void onClose(DialogInterface dialog, int which);
    }

    /**
     * 전면 광고 시청이 끝나 광고가 닫힐 때 호출된다.
     */
    public interface OnAdCompleteListener {
        void onAdClose();
    }

    /**
     * 광고 매니저가 화면에 알린다: 광고 준비 상태, 광고 보상 후 회원 정보와 보상량.
     */
    public interface OnAdFullManagerListener {
        void setActiveAdText(Constants.enum_ad adName, boolean isActive);

        void setVotePointSync(JSONObject data, int cntTicketAd, double cntPointAd);
    }

    /**
     * 목록/탭 항목을 눌렀을 때 위치와 항목 데이터를 알린다.
     */
    public interface OnClickJsonListener {
        void onClick(View v, int position, JSONObject json);
    }

    /**
     * 입력 팝업이 닫힐 때 누른 버튼과 입력한 문자열을 알린다.
     */
    public interface OnStringListener {
        void onClose(DialogInterface dialog, int which, String result);
    }
}
