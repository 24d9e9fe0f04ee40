/*
 * Handles the reply to an AtvMore request by dismissing its progress dialog and showing the server
 * message in an alert with a single confirm button. The result code is not checked, so every
 * reply, success or error, leads to that same alert. Closing it, whatever button value arrives,
 * removes the stored user entries from the spu.pn.user and spu.pn.sys preference files and ends
 * the app's task. A network failure only dismisses the dialog and leaves the stored data in place.
 */
package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.SPUtil;
import com.solvira.mytrot_gain.util.SPUtilBase;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$47 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$47(final AtvMore atvMore, Context context, String url, final Dialog dialog)
	{
		super(context, url);
		this.atvMore = atvMore;
		this.dialog = dialog;
	}

	public void onFailure(Call<JsonObject> call, Throwable t)
	{
		CommonUtil.dismiss(dialog);
	}

	public void onResponse(int resultCode, String resultMessage, JSONObject response)
	{
		CommonUtil.dismiss(dialog);

		Alert alert = new Alert();
		alert._closeListener = new InterfaceSet.OnCloseListener()
		{
			public void onClose(DialogInterface dialog, int which)
			{
				// Clear the stored login data, then close the app
				SPUtilBase spUtil = SPUtil.getInstance();
				spUtil.deleteData(atvMore, "spu.pn.user", "SPU_K_USER_INFO");
				spUtil.deleteData(atvMore, "spu.pn.user", "SPU_K_USER_INFO");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_USER_NUMBER");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_USER_NO_ENC");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_USER_ID");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_IS_LOGIN");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_NEW_COUNT");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_NEW_COUNT_ALRIM");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_AUTH_TOKEN");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_DATE_EVENT_REGIST_7");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_MSG_ROOM_NO");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_MAIN_TOAST_DATE");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_IS_HAVE_AD_REMOVE_ITEM");
				spUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_IS_HAVE_BOOSTER_ITEM");
				
				// finishAffinity closes this activity and every activity below it in the same
				// task, so no screen stays open over the removed login entries.
				atvMore.finishAffinity();
			}
		};

		alert.showAlert(atvMore, resultMessage, false, new String[] { "확인" });
	}
}
