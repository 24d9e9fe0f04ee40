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

/**
 * Whatever the response code, it shows the server message with one button. Closing that alert
 * wipes the stored login state and ends the app.
 */
public class AtvMore$47 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$47(final AtvMore atvMore, Context paramContext, String paramString, final Dialog dialog)
	{
		super(paramContext, paramString);
		this.atvMore = atvMore;
		this.dialog = dialog;
	}

	public void onFailure(Call<JsonObject> paramCall, Throwable paramThrowable)
	{
		CommonUtil.dismiss(dialog);
	}

	public void onResponse(int paramInt, String paramString, JSONObject paramJSONObject)
	{
		CommonUtil.dismiss(dialog);

		Alert localAlert = new Alert();
		localAlert._closeListener = new InterfaceSet.OnCloseListener()
		{
			public void onClose(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
			{
				// Clear the stored login data, then close the app
				SPUtilBase localSPUtil = SPUtil.getInstance();
				localSPUtil.deleteData(atvMore, "spu.pn.user", "SPU_K_USER_INFO");
				localSPUtil.deleteData(atvMore, "spu.pn.user", "SPU_K_USER_INFO");
				// Any key not deleted here survives into the next launch, so new per-user keys
				// must be added to this list.
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_USER_NUMBER");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_USER_NO_ENC");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_USER_ID");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_IS_LOGIN");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_NEW_COUNT");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_NEW_COUNT_ALRIM");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_AUTH_TOKEN");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_DATE_EVENT_REGIST_7");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_MSG_ROOM_NO");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_MAIN_TOAST_DATE");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_IS_HAVE_AD_REMOVE_ITEM");
				localSPUtil.deleteData(atvMore, "spu.pn.sys", "SPU_K_IS_HAVE_BOOSTER_ITEM");
				
				// finishAffinity closes this activity and every activity below it in the task, so
				// no screen still holding the old login remains.
				atvMore.finishAffinity();
			}
		};

		localAlert.showAlert(atvMore, paramString, false, new String[] { "확인" });
	}
}
