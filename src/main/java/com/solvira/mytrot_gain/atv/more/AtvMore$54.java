/*
 * Handles the reply to a recommendation-info request made from AtvMore. It closes the progress
 * dialog passed in and copies two point counts from the response's data object into AtvMore's
 * fields. When a recommend code is present, it stores that code in shared preferences and shows
 * it, with the referral count, in the share hint text. On failure it only closes the dialog.
 */
package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$54 extends CustomJsonHttpResponseHandler {


    public AtvMore$54(AtvMore atvMore, Context context, String url, Dialog dialog) {
        super(context, url);
        this.atvMore = atvMore;
        this.dialog = dialog;
    }

    public final AtvMore atvMore;

    @Override
    public void onResponse(int resultCode, String resultMessage, JSONObject response) {
        CommonUtil.dismiss(dialog);

        JSONObject json = CommonUtil.getJSONObject(response, "data");

        String rcmdCode = CommonUtil.getString(json, "rcmd_code");
        int rcmdCount = CommonUtil.getInteger(json, "rcmd_cnt", 0);

        // Both point fields are written before the code check, so they update even when no
        // recommend code comes back.
        atvMore._heart_recommend = CommonUtil.getInteger(json, "point", 0);
        atvMore._heart_recommend_rcv = CommonUtil.getInteger(json, "point_target", 0);

        if (!FormatUtil.isNullorEmpty(rcmdCode)) {
            SPUtil.getInstance().writeString(atvMore, "spu.pn.sys", "SPU_K_RCMD_CODE", rcmdCode);

            String txt = "초대하기 (추천인 코드 : <font color='#d4364f'>" + rcmdCode + "</font>)";
            // With the 0 default passed above, a missing rcmd_cnt still adds the count line; only
            // a negative value leaves it out.
            if (rcmdCount >= 0) {
                txt += "<br>내 추천인 코드를 입력한 회원 수 : " + rcmdCount + "명";
            }

            atvMore._txtHintShare02.setText(Html.fromHtml(txt));
        }
    }

    public final Dialog dialog;

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        CommonUtil.dismiss(dialog);
    }
}
