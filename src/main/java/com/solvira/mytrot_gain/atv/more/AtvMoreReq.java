package com.solvira.mytrot_gain.atv.more;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Video request (EXTRAS_TYPE "1") or inquiry ("2"). The first commit gives no content for it, so
 * it opens with the base frame and its title only.
 */
public class AtvMoreReq extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		String type = getIntent().getStringExtra("EXTRAS_TYPE");
		_txtTopTitle.setText("2".equals(type) ? "문의하기" : "영상 추가 요청");
	}

	@Override
	public void configureListener() {
	}
}
