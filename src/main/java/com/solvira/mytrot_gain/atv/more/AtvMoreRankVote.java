package com.solvira.mytrot_gain.atv.more;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Member ranking by tickets used. The first commit gives no content for it, so it opens with the
 * base frame and its title only.
 */
public class AtvMoreRankVote extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("투표 순위");
	}

	@Override
	public void configureListener() {
	}
}
