package com.solvira.mytrot_gain.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * The confirm button of FrgVote's vote-count dialog. A positive whole number is reported as
 * _stringListener.onClose(dialog, 1, count) and closes the dialog; anything else asks for a
 * number and keeps it open.
 */
public class AlertPop$27 implements View.OnClickListener
{
	public final AlertPop alertPop;
	public final EditText edtDonate;
	public final Dialog dialog;

	public AlertPop$27(AlertPop alertPop, EditText edtDonate, Dialog dialog)
	{
		this.alertPop = alertPop;
		this.edtDonate = edtDonate;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		String count = edtDonate.getText().toString().trim();
		// The listener parses the count with Integer.parseInt, so only 1 to 999,999,999 pass.
		if (!count.matches("[0-9]{1,9}") || Integer.parseInt(count) < 1)
		{
			new Alert().showAlert(alertPop.mContext, "투표할 투표권 수를 입력해주세요.");
			return;
		}
		dialog.dismiss();
		if (alertPop._stringListener != null)
		{
			alertPop._stringListener.onClose(dialog, 1, count);
		}
	}
}
