package com.solvira.mytrot_gain.atv.etc;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Notification list, opened from the vote screen's top bar. The first commit gives no content for
 * it, so it opens with the base frame and its title only.
 */
public class AtvAlrim extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("알림");
	}

	@Override
	public void configureListener() {
	}
}
