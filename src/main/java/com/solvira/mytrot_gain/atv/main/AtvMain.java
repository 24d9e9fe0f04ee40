package com.solvira.mytrot_gain.atv.main;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Main screen of a visitor who is not signed in. The first commit gives no content for it, so it
 * opens with the base frame and its title only.
 */
public class AtvMain extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("마이트롯");
	}

	@Override
	public void configureListener() {
	}
}
