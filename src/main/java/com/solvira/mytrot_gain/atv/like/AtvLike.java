package com.solvira.mytrot_gain.atv.like;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * The member's liked items. The first commit gives no content for it, so it opens with the base
 * frame and its title only.
 */
public class AtvLike extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("좋아요 목록");
	}

	@Override
	public void configureListener() {
	}
}
