package com.solvira.mytrot_gain.atv.star;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * A star board post, opened from a push with EXTRAS_BOARD_NO. The first commit gives no content
 * for it, so it opens with the base frame and its title only.
 */
public class AtvStarInfo extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("스타 정보");
	}

	@Override
	public void configureListener() {
	}
}
