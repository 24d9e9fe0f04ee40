/*
 * Handles the reply to an AtvMore request, dismissing its progress dialog on failure and on every
 * reply. A non-zero code with a non-empty message is shown in an alert and stops there; otherwise
 * the reply's data object is passed to callApi_member_joined_groups_info.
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

public class AtvMore$53 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$53(final AtvMore atvMore, Context context, String url, final Dialog dialog)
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
			// Example: a code of 3 with a blank message skips the alert and still forwards the
			// data object, just as a zero code does.
			if ((resultCode != 0) && (!FormatUtil.isNullorEmpty(resultMessage)))
			{
				new Alert().showAlert(atvMore, resultMessage);

				return;
			}
			JSONObject json = CommonUtil.getJSONObject(response, "data");
			atvMore.callApi_member_joined_groups_info(json);
			return;
		}
		catch (Exception e)
		{
			// Any exception thrown while dismissing, alerting or forwarding is printed and dropped
			// here, so it never reaches the caller.
			e.printStackTrace();
		}
	}
}
