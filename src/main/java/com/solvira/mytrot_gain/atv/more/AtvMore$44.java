/*
 * Close listener that, on choice 1, shows a full-screen ad and recharges the member once that ad
 * closes. Constants.IS_VIEW_SEQ_AD picks the source: the static AtvBase._adFullManager or the
 * activity's own _adFullOrgManager. Both paths refuse with a toast when neither count is positive,
 * then install a one-shot listener and prefer a reward ad.
 */
package com.solvira.mytrot_gain.atv.more;

import android.content.DialogInterface;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.util.Alert;

public class AtvMore$44 implements InterfaceSet.OnCloseListener
{
	public final AtvMore atvMore;
	public final int allAdCount;
	public final int rewardAdCount;

	public AtvMore$44(AtvMore atvMore, final int allAdCount, final int rewardAdCount)
	{
		this.atvMore = atvMore;
		this.allAdCount = allAdCount;
		this.rewardAdCount = rewardAdCount;
	}

	public void onClose(DialogInterface dialog, int which)
	{
		if (which == 1)
		{
			if (Constants.IS_VIEW_SEQ_AD)
			{
				// Example: allAdCount 0 and rewardAdCount 0 toasts the no-fill message; allAdCount
				// 3 with rewardAdCount 0 reaches the interstitial call below.
				if ((allAdCount <= 0) && (rewardAdCount <= 0))
				{
					Alert.toast(atvMore, atvMore.getString(R.string.alert_ad_no_fill), 2);
					return;
				}

				AtvBase._adFullManager._onAdCompleteListener = null;
				AtvBase._adFullManager._onAdCompleteListener = new InterfaceSet.OnAdCompleteListener()
				{
					public void onAdClose()
					{
						// Clearing the listener first keeps a later ad close on this static
						// manager from calling callApi_member_recharge a second time.
						AtvBase._adFullManager.setOnAdCompleteListener(null);

						atvMore.callApi_member_recharge();
					}
				};
				// A positive reward count wins even when allAdCount is also positive, so counts of
				// 5 and 2 request the reward sequence.
				if (rewardAdCount > 0)
				{

					AtvBase._adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.reward);

					return;
				}
				AtvBase._adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.none);

				return;
			}
			if ((allAdCount <= 0) && (rewardAdCount <= 0))
			{
				Alert.toast(atvMore, atvMore.getString(R.string.alert_ad_no_fill), 2);
				return;
			}
			atvMore._adFullOrgManager._onAdCompleteListener = new InterfaceSet.OnAdCompleteListener()
			{
				public void onAdClose()
				{
					atvMore._adFullOrgManager._onAdCompleteListener = null;

					atvMore.callApi_member_recharge();
				}
			};
			if (rewardAdCount > 0)
			{
				atvMore._adFullOrgManager.showAdOrderReward();

				return;
			}
			atvMore._adFullOrgManager.showAdOrder_Interstitial();

			return;
		}
	}
}
