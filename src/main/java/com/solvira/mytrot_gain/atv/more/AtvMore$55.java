/*
 * Processes the event-board list reply for AtvMore. A non-zero result code shows the server
 * message and stops. Otherwise it stores diff, calls setEventBoardVisible, starts the timer if
 * none exists, and shows how many list entries are still unused. When the server allows time
 * cheating and full-screen ads remain, it asks whether to watch an ad, with AtvMore$44 as the
 * alert's close listener. Failures are ignored.
 */
package com.solvira.mytrot_gain.atv.more;

import android.content.Context;
import android.view.View;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$55 extends CustomJsonHttpResponseHandler {


    public AtvMore$55(AtvMore atvMore, Context context, String url) {
        super(context, url);
        this.atvMore = atvMore;
    }

    public final AtvMore atvMore;

    @Override
    public void onResponse(int resultCode, String resultMessage, JSONObject response) {
        if (resultCode != 0) {
            Alert alert = new Alert();
            alert.showAlert(atvMore, resultMessage);
            return;
        }

        JSONObject data = CommonUtil.getJSONObject(response, "data");

        String canTimeCheat = CommonUtil.getString(data, "can_time_cheat", "N");

        JSONArray list = CommonUtil.getJSONArray(data, "list");
        // diff falls back to -1 when the key is missing.
        atvMore._diff = CommonUtil.getInteger(data, "diff", -1);

        atvMore.setEventBoardVisible();

        // initTimer runs only when no timer exists, so repeated responses reuse the same timer.
        if (atvMore._timer == null)
            atvMore.initTimer();

        // An empty or missing list hides the popup base and returns early, skipping both the
        // remaining-count text and the ad prompt.
        if (list == null || list.length() < 1) {
            atvMore._baseEventPP.setVisibility(View.GONE);

            return;
        }

        // The popup base becomes visible only when both preference checks pass; otherwise it keeps
        // its earlier visibility, which the ad check below depends on.
        if (SPUtil.getInstance().isAvailableBoard(atvMore) && SPUtil.getInstance().getAdFullScreen(atvMore).equals("Y"))
            atvMore._baseEventPP.setVisibility(View.VISIBLE);

        if (list.length() > 0) {
            int remainCount = 0;

            // Entries whose use_yn is exactly "N" count as remaining; for example, five entries
            // with two "N" give the text total 5, remaining 2.
            for (int index = 0; index < list.length(); index++) {
                JSONObject json = CommonUtil.getJSONObject(list, index);

                String use_yn = CommonUtil.getString(json, "use_yn");
                if ("N".equals(use_yn))
                    remainCount++;
            }

            atvMore._txtRemainCountPP.setText(String.format("총 %s장, 지금 %s장 남았어요.", FormatUtil.toPriceFormat(list.length()), FormatUtil.toPriceFormat(remainCount)));
            atvMore._txtRemainCountPP.setVisibility(View.VISIBLE);
        }

        if ("Y".equals(canTimeCheat)) {

            // Constants.IS_VIEW_SEQ_AD picks the counts from the shared AtvBase manager or from
            // this activity's own manager. The prompt appears only if normal plus reward counts
            // exceed zero (0 + 1 qualifies) and the popup base is not GONE.
            if ((Constants.IS_VIEW_SEQ_AD ? AtvBase._adFullManager.canShowAdCount() : atvMore._adFullOrgManager.canShowAdCount()) +
                    (Constants.IS_VIEW_SEQ_AD ? AtvBase._adFullManager.canShowAdCount_Reward() : atvMore._adFullOrgManager.canShowAdCount_Reward()) > 0 &&
                    atvMore._baseEventPP != null &&
                    atvMore._baseEventPP.getVisibility() != View.GONE) {

                final int adCount = (Constants.IS_VIEW_SEQ_AD ? AtvBase._adFullManager.canShowAdCount() : atvMore._adFullOrgManager.canShowAdCount());
                final int adRewardCount = (Constants.IS_VIEW_SEQ_AD ? AtvBase._adFullManager.canShowAdCount_Reward() : atvMore._adFullOrgManager.canShowAdCount_Reward());

                // 광고 시청 여부 확인
                Alert alertBool = new Alert();

                // Both counts are captured here and handed to the close listener when it is built.
                alertBool._closeListener = new AtvMore$44(atvMore, adCount, adRewardCount);
                alertBool.showAlert(atvMore, "광고를 시청하면\n2시간 앞당길 수 있습니다.\n\n광고를 시청하시겠습니까?", false, new String[]{"확인", "취소"});

                return;
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
    }
}
