package com.solvira.mytrot_gain.atv.more;

import android.content.Context;

import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Ignores both the response and failures, so the call's outcome never changes the screen.
 */
public class AtvMore$51 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;

	public AtvMore$51(final AtvMore atvMore, Context paramContext, String paramString)
	{
		super(paramContext, paramString);
		this.atvMore = atvMore;
	}

	public void onFailure(Call<JsonObject> paramCall, Throwable paramThrowable)
	{
	}

	public void onResponse(int paramInt, String paramString, JSONObject paramJSONObject)
	{
	}
}
