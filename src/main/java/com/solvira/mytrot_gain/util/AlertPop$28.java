package com.solvira.mytrot_gain.util;

import android.app.Dialog;
import android.view.View;

/** The cancel button of FrgVote's vote-count dialog: closes it and reports which 2 with "". */
public class AlertPop$28 implements View.OnClickListener
{
	public final AlertPop alertPop;
	public final Dialog dialog;

	public AlertPop$28(AlertPop alertPop, Dialog dialog)
	{
		this.alertPop = alertPop;
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.dismiss();
		if (alertPop._stringListener != null)
		{
			alertPop._stringListener.onClose(dialog, 2, "");
		}
	}
}
