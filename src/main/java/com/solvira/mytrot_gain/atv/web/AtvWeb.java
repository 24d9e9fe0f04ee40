package com.solvira.mytrot_gain.atv.web;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * Web page by EXTRAS_TYPE: "blog", "agree" or "puzzle". The first commit gives no content for it,
 * so it opens with the base frame and its title only.
 */
public class AtvWeb extends AtvBase {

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
		if ("blog".equals(type)) {
			_txtTopTitle.setText("블로그");
		} else if ("agree".equals(type)) {
			_txtTopTitle.setText("이용약관");
		} else if ("puzzle".equals(type)) {
			_txtTopTitle.setText("퍼즐 맞추기");
		}
	}

	@Override
	public void configureListener() {
	}
}
