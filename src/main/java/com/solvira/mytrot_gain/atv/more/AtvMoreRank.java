package com.solvira.mytrot_gain.atv.more;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Member ranking by points used. The first commit gives no content for it, so it opens with the
 * base frame and its title only.
 */
public class AtvMoreRank extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("포인트 순위");
	}

	@Override
	public void configureListener() {
	}
}
