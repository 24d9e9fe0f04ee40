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
 * On success, passes the response's data object to callApi_member_joined_groups_info.
 */
public class AtvMore$53 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$53(final AtvMore atvMore, Context paramContext, String paramString, final Dialog dialog)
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
			// A nonzero code with an empty message is not stopped here and still forwards whatever
			// data holds.
			if ((paramInt != 0) && (!FormatUtil.isNullorEmpty(paramString)))
			{
				new Alert().showAlert(atvMore, paramString);

				return;
			}
			JSONObject localJSONObject1 = CommonUtil.getJSONObject(paramJSONObject, "data");
			atvMore.callApi_member_joined_groups_info(localJSONObject1);
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
