package com.solvira.mytrot_gain.atv.etc;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Certificate of the chosen artist for today or yesterday. The first commit gives no content for
 * it, so it opens with the base frame and its title only.
 */
public class AtvCertification extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("인증서 발급");
	}

	@Override
	public void configureListener() {
	}
}
