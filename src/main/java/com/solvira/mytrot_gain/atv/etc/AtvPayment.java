package com.solvira.mytrot_gain.atv.etc;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Products and point exchange. The first commit gives no content for it, so it opens with the base
 * frame and its title only.
 */
public class AtvPayment extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("상품 결제");
	}

	@Override
	public void configureListener() {
	}
}
