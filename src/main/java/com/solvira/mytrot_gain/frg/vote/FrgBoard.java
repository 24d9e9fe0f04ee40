package com.solvira.mytrot_gain.frg.vote;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.frg.FrgBase;

/**
 * 응원 (cheer board) page of the vote screen. The first commit gives no content for it, so it opens
 * empty.
 */
public class FrgBoard extends FrgBase {

	public FrgBoard() {
	}

	@Override
	public void setView() {
		setView(R.layout.frg_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
	}

	@Override
	public void configureListener() {
	}
}
