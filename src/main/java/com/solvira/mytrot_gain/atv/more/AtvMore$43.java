package com.solvira.mytrot_gain.atv.more;

import android.content.Context;

import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Shows an alert only for a nonzero code with a non-empty message. Success, an empty message and
 * failures all show nothing.
 */
public class AtvMore$43 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final int amount;

	public AtvMore$43(final AtvMore atvMore, Context paramContext, String paramString, final int paramInt)
	{
		super(paramContext, paramString);
		this.atvMore = atvMore;
		this.amount = paramInt;
	}

	public void onFailure(Call<JsonObject> paramCall, Throwable paramThrowable)
	{
	}

	public void onResponse(int paramInt, String paramString, JSONObject paramJSONObject)
	{
		if ((paramInt != 0) && (!FormatUtil.isNullorEmpty(paramString)))
		{
			new Alert().showAlert(atvMore, paramString);
			return;
		}
		FormatUtil.isNullorEmpty(paramString);
	}
}
