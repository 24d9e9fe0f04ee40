package com.solvira.mytrot_gain.atv.star_room;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;

/**
 * The favourite artist's room. The first commit gives no content for it, so it opens with the base
 * frame and its title only.
 */
public class AtvStarRoomMain extends AtvBase {

	@Override
	public void setView() {
		setView(R.layout.atv_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
		_txtTopTitle.setText("별방");
	}

	@Override
	public void configureListener() {
	}
}
