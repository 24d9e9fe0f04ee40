package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Applies the saved notification settings to the toggles once the fetch returns.
 */
public class AtvMoreAlramSet$7 extends CustomJsonHttpResponseHandler {


    public AtvMoreAlramSet$7(AtvMoreAlramSet atvMoreAlramSet, Context context, String url, Dialog dialog) {
        super(context, url);
        this.this$0 = atvMoreAlramSet;
        this.val$dialog = dialog;
    }

    public final AtvMoreAlramSet this$0;

    @Override
    public void onResponse(int resultCode, String resultMessage, JSONObject response) {
        // Dismissed first, so the dialog closes whatever data arrives.
        CommonUtil.dismiss(val$dialog);

        JSONObject json = CommonUtil.getJSONObject(response, "data");

        String favorite_yn = CommonUtil.getString(json, "favorite_yn");
        String etc_yn = CommonUtil.getString(json, "etc_yn");
        CommonUtil.getString(json, "admin_yn");
        String event_yn = CommonUtil.getString(json, "event_yn");
        String community_yn = CommonUtil.getString(json, "community_yn");

        // 즐겨찾기
        if (favorite_yn.equals("Y")) {
            this$0._btnArtist.setSelected(true);
        }

        // 기타
        if (etc_yn.equals("Y")) {
            this$0._btnEtc.setSelected(true);
        }

        // 이벤트
        if (event_yn.equals("Y")) {
            this$0._btnEvent.setSelected(true);
        }

        // 게시판
        if (community_yn.equals("Y")) {
            this$0._btnBoard.setSelected(true);
        }

        // All is derived after the four categories are set, so it is selected only when every
        // category came back "Y".
        boolean selected = this$0._btnArtist.isSelected() &&
                this$0._btnBoard.isSelected() &&
                this$0._btnEvent.isSelected() &&
                this$0._btnEtc.isSelected();

        this$0._btnAll.setSelected(selected);
    }

    public final Dialog val$dialog;

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        CommonUtil.dismiss(val$dialog);
    }
}
