package com.solvira.mytrot_gain.atv.more;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Notices, or the FAQ when EXTRAS_TYPE is "faq". The first commit gives no content for it, so it
 * opens with the base frame and its title only.
 */
public class AtvMoreNotice extends AtvBase {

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
		_txtTopTitle.setText("faq".equals(type) ? "자주 묻는 질문" : "공지사항");
	}

	@Override
	public void configureListener() {
	}
}
