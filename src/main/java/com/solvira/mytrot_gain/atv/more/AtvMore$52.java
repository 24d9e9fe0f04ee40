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
 * Reloads the member record on success. A nonzero code with an empty message is not stopped and
 * also reaches the reload.
 */
public class AtvMore$52 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$52(final AtvMore atvMore, Context paramContext, String paramString, final Dialog dialog)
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
		try
		{
			CommonUtil.dismiss(dialog);
			// Only a nonzero code with a message shows the alert.
			if ((paramInt != 0) && (!FormatUtil.isNullorEmpty(paramString)))
			{
				new Alert().showAlert(atvMore, paramString);

				return;
			}
			atvMore.callApi_member_get_by_no();
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
