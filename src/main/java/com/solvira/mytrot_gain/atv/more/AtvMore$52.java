/*
 * Handles the reply to an AtvMore request, dismissing its progress dialog on failure and on every
 * reply. A non-zero code with a non-empty message shows an alert; any other reply, including a
 * non-zero code with a blank message, reloads the member through callApi_member_get_by_no.
 */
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

public class AtvMore$52 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$52(final AtvMore atvMore, Context context, String url, final Dialog dialog)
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
		try
		{
			CommonUtil.dismiss(dialog);
			if ((resultCode != 0) && (!FormatUtil.isNullorEmpty(resultMessage)))
			{
				new Alert().showAlert(atvMore, resultMessage);

				return;
			}
			atvMore.callApi_member_get_by_no();
			return;
		}
		catch (Exception e)
		{
			// Exceptions from dismissing, alerting or starting the reload are printed and
			// swallowed, so onResponse always returns normally to its caller.
			e.printStackTrace();
		}
	}
}
