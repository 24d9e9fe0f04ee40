package com.solvira.mytrot_gain.atv.more;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Promotion (share the app and post proof). The first commit gives no content for it, so it opens
 * with the base frame and its title only.
 */
public class AtvMorePromo extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("홍보하기");
	}

	@Override
	public void configureListener() {
	}
}
