/*
 * Response handler for an AtvMore request whose outcome is not acted on: onFailure and onResponse
 * both have empty bodies, so no failure or result code changes the screen or shows a message.
 */
package com.solvira.mytrot_gain.atv.more;

import android.content.Context;

import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$51 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;

	public AtvMore$51(final AtvMore atvMore, Context context, String url)
	{
		super(context, url);
		this.atvMore = atvMore;
	}

	public void onFailure(Call<JsonObject> call, Throwable t)
	{
	}

	public void onResponse(int resultCode, String resultMessage, JSONObject response)
	{
	}
}
