/*
 * Close listener for an AtvMore dialog: only choice value 1 acts, reloading the member through
 * callApi_member_get_by_no and hiding _baseInputRcmd; any other value leaves the screen unchanged.
 */
package com.solvira.mytrot_gain.atv.more;

import android.content.DialogInterface;
import android.view.View;

import com.solvira.mytrot_gain.common.InterfaceSet;

public class AtvMore$41 implements InterfaceSet.OnCloseListener
{
	public final AtvMore atvMore;

	public AtvMore$41(AtvMore atvMore)
	{
		this.atvMore = atvMore;
	}

	public void onClose(DialogInterface dialog, int which)
	{
		if (which == 1)
		{
			atvMore.callApi_member_get_by_no();

			atvMore._baseInputRcmd.setVisibility(View.GONE);
		}
	}
}
