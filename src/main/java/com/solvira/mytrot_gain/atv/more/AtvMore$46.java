package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Its only action, on success or failure alike, is passing the dialog to CommonUtil.dismiss. The code,
 * message and data are ignored.
 */
public class AtvMore$46 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$46(final AtvMore atvMore, Context context, String url, final Dialog dialog)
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
		CommonUtil.dismiss(dialog);
	}
}
