/*
 * Handles the reply to an AtvMore member request, dismissing the progress dialog on failure and on
 * every reply. A non-zero result code shows the server message and stops. On success the data
 * object is stored as user info and the screen is rebound, then the constructor's name may replace
 * the _txtArtist text.
 */
package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$49 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;
	public final String name;

	public AtvMore$49(final AtvMore atvMore, Context context, String url, final Dialog dialog, final String name)
	{
		super(context, url);
		this.atvMore = atvMore;
		this.dialog = dialog;
		this.name = name;
	}

	public void onFailure(Call<JsonObject> call, Throwable t)
	{
		CommonUtil.dismiss(dialog);
	}

	public void onResponse(int resultCode, String resultMessage, JSONObject response)
	{
		CommonUtil.dismiss(dialog);
		if (resultCode != 0)
		{
			new Alert().showAlert(atvMore, resultMessage);
			return;
		}
		JSONObject json = CommonUtil.getJSONObject(response, "data");
		if (resultCode == 0)
		{
			SPUtil.getInstance().setUserInfo(atvMore, json);

			atvMore.setDataBinding();
		}

		// Runs after setDataBinding, so name is the last text this handler writes to _txtArtist; a
		// null or empty name keeps whatever is there.
		if (!FormatUtil.isNullorEmpty(name))
		{
			atvMore._txtArtist.setText(name);
		}
	}
}
