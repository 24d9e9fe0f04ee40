package com.solvira.mytrot_gain.atv.attend;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Attendance screen, opened after attendance from the vote screen. The first commit gives no
 * content for it, so it opens with the base frame and its title only.
 */
public class AtvAttend extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("출석부");
	}

	@Override
	public void configureListener() {
	}
}
