/*
 * Handles the reply listing the member's owned items: each entry's sku is appended to _myItemList
 * before the isSKU checks below. Those checks store the ad-removal and booster flags in spu.pn.sys
 * and show or hide the banners. The reply may also prompt for the auto_ticket product. When
 * _heart_recommend or _heart_recommend_rcv is negative, a follow-up request is handled by
 * AtvMore$54.
 */
package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.atv.etc.AtvPayment;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.SPUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class AtvMore$50 extends CustomJsonHttpResponseHandler
{
	public final AtvMore atvMore;
	public final Dialog dialog;

	public AtvMore$50(final AtvMore atvMore, Context context, String url, final Dialog dialog)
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

		// A reply without a data array skips the loop, leaving _myItemList as it was before the
		// isSKU checks.
		JSONArray list = CommonUtil.getJSONArray(response, "data");
		if (list != null)
			for (int i = 0; i < list.length(); ++i)
			{
				JSONObject json = CommonUtil.getJSONObject(list, i);

				atvMore._myItemList.add(CommonUtil.getString(json, "sku"));
			}


		if (atvMore.isSKU("remove_ad"))
		{
			SPUtil spUtil = SPUtil.getInstance();
			// Reset the cached value before writing the new one
			spUtil._isHaveAdRemoveItem = -1;
			spUtil.writeBoolean(atvMore, "spu.pn.sys", "SPU_K_IS_HAVE_AD_REMOVE_ITEM", true);
			// With the ad-removal item both banner views are hidden and no ad is loaded; otherwise
			// only _baseAdView is shown and _adView gets a fresh AdRequest.
			atvMore._baseAdView.setVisibility(View.GONE);
			atvMore._adViewCauly.setVisibility(View.GONE);
		}
		else
		{
			SPUtil spUtil = SPUtil.getInstance();
			spUtil._isHaveAdRemoveItem = -1;
			spUtil.writeBoolean(atvMore, "spu.pn.sys", "SPU_K_IS_HAVE_AD_REMOVE_ITEM", false);
			atvMore._baseAdView.setVisibility(View.VISIBLE);
			atvMore._adView.loadAd(new AdRequest.Builder().build());
		}

		SPUtil spUtil = SPUtil.getInstance();
		boolean isHaveBooster = atvMore.isSKU("booster");
		spUtil._isHaveBoosterItem = -1;
		spUtil.writeBoolean(atvMore, "spu.pn.sys", "SPU_K_IS_HAVE_BOOSTER_ITEM", isHaveBooster);

		// The count defaults to 1 when missing and is only read here. The prompt appears when it
		// leaves remainder 15 after dividing by 20, as with 15, 35 or 55, and the member lacks
		// auto_ticket; counts 1 or 20 skip it.
		int cnt = atvMore.getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_ENTER_MORE_COUNT", 1);
		if ((cnt % 20) == 15 && !atvMore.isSKU("auto_ticket"))
		{
			Alert alert = new Alert();
			alert._closeListener = new InterfaceSet.OnCloseListener()
			{
				public void onClose(DialogInterface dialog, int which)
				{
					// Button value 1 opens AtvPayment; any other value just closes the alert.
					if (which == 1)
					{
						Intent intent = new Intent();
						intent.setClass(atvMore, AtvPayment.class);
						atvMore.startActivity(intent);
					}
				}
			};

			alert.showAlert(atvMore, "1시간 마다 투표권을 10장씩 충전해주는 상품이 있습니다.\n\n확인해보시겠습니까?", false, new String[] { "확인", "취소" });
		}

		SPUtil.getInstance().readString(atvMore, "spu.pn.sys", "SPU_K_RCMD_CODE", "");
		// Either field below zero starts a new request under a fresh progress dialog from
		// CommonUtil.show, passing the activity as both owner and context.
		if ((atvMore._heart_recommend < 0) || (atvMore._heart_recommend_rcv < 0))
		{
			Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).member_get_rcmd_code(SPUtil.getInstance().getUserNoEnc(atvMore));
			call.enqueue(new AtvMore$54(atvMore, atvMore, call.toString(), CommonUtil.show(atvMore, null)));
		}
	}
}
