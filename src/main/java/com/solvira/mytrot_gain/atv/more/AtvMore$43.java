/*
 * Handles the reply to an AtvMore request made with an amount, which the constructor keeps in a
 * final field. A network failure is ignored without any message. An alert appears only when the
 * result code is non-zero and the message is non-empty; a zero code, or a non-zero code with a
 * blank message, leaves the screen unchanged.
 */
package com.solvira.mytrot_gain.atv.more;

import android.content.Context;

import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$43 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final int amount;

	public AtvMore$43(final AtvMore atvMore, Context context, String url, final int amount)
	{
		super(context, url);
		this.atvMore = atvMore;
		this.amount = amount;
	}

	public void onFailure(Call<JsonObject> call, Throwable t)
	{
	}

	public void onResponse(int resultCode, String resultMessage, JSONObject response)
	{
		if ((resultCode != 0) && (!FormatUtil.isNullorEmpty(resultMessage)))
		{
			new Alert().showAlert(atvMore, resultMessage);
			return;
		}
		FormatUtil.isNullorEmpty(resultMessage);
	}
}
