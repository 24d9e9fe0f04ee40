package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Handles the save reply. An error shows an alert and keeps the screen open; success shows a
 * message and closes the screen.
 */
public class AtvMoreAlramSet$8 extends CustomJsonHttpResponseHandler {


    public AtvMoreAlramSet$8(AtvMoreAlramSet atvMoreAlramSet, Context context, String url, Dialog dialog) {
        super(context, url);
        this.this$0 = atvMoreAlramSet;
        this.val$dialog = dialog;
    }

    public final AtvMoreAlramSet this$0;

    @Override
    public void onResponse(int resultCode, String resultMessage, JSONObject response) {
        CommonUtil.dismiss(val$dialog);

        // On error, no close listener is attached, so the user stays on the screen and can retry.
        if (resultCode != 0) {
            Alert alert = new Alert();
            alert.showAlert(this$0, resultMessage);
            return;
        }

        // An empty success message falls back to "저장 되었습니다.", so the alert never shows blank.
        if (FormatUtil.isNullorEmpty(resultMessage)) resultMessage = "저장 되었습니다.";

        Alert alert = new Alert();
        // The screen finishes only after the user dismisses this alert.
        alert._closeListener = new AtvMoreAlramSet$8$1(this);
        alert.showAlert(this$0, resultMessage);
    }

    public final Dialog val$dialog;

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        CommonUtil.dismiss(val$dialog);
    }
}
