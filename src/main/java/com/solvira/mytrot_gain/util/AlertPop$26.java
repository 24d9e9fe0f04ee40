package com.solvira.mytrot_gain.util;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The "check" (use all) button of FrgVote's vote-count dialog. It toggles between the member's
 * whole ticket count (vote_cnt of the stored member, which callApi_member_get_by_no refreshed)
 * and an empty count.
 */
public class AlertPop$26 implements View.OnClickListener
{
	public final AlertPop alertPop;
	public final Button btnCheck;
	public final EditText edtDonate;

	public AlertPop$26(AlertPop alertPop, Button btnCheck, EditText edtDonate)
	{
		this.alertPop = alertPop;
		this.btnCheck = btnCheck;
		this.edtDonate = edtDonate;
	}

	public void onClick(View v)
	{
		btnCheck.setSelected(!btnCheck.isSelected());
		int voteCnt = CommonUtil.getInteger(SPUtil.getInstance().getUserInfo(alertPop.mContext), "vote_cnt", 0);
		edtDonate.setText(btnCheck.isSelected() ? String.valueOf(voteCnt) : "");
	}
}
