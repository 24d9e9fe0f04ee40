package com.solvira.mytrot_gain.frg.level;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.frg.FrgBase;

/**
 * Level experience ranking page (AtvMoreLevel). The first commit gives no content for it, so it
 * opens empty.
 */
public class FrgLevel extends FrgBase {

	public FrgLevel() {
	}

	@Override
	public void setView() {
		setView(R.layout.frg_empty);
	}

	@Override
	public void findView() {
	}

	@Override
	public void init() {
	}

	@Override
	public void configureListener() {
	}
}
