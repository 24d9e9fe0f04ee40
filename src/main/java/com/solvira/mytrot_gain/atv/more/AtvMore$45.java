/*
 * Handles the reply to an AtvMore request that runs under a progress dialog, which is dismissed on
 * failure and on every reply. A non-zero result code shows the message in an alert whose close
 * listener does nothing. A zero code schedules mediaShareKakaoLink one second later rather than
 * calling it at once.
 */
package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$45 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$45(final AtvMore atvMore, Context context, String url, final Dialog dialog)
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

		if (resultCode != 0)
		{
			Alert alert = new Alert();
			alert._closeListener = new InterfaceSet.OnCloseListener()
			{
				public void onClose(DialogInterface dialog, int which)
				{
				}
			};

			alert.showAlert(atvMore, resultMessage);
			return;
		}
		// new Handler() binds to the calling thread's Looper, so the share runs on that thread
		// once the 1000 ms delay has passed.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				atvMore.mediaShareKakaoLink();
			}
		}, 1000L);
	}
}
