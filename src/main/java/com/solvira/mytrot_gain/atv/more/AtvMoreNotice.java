package com.solvira.mytrot_gain.atv.more;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.util.SPUtil;

/**
 * Notices, or the FAQ when EXTRAS_TYPE is "faq". The first commit gives no content for it, so it
 * opens with the base frame and its title only, and marks the newest notice as viewed.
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

		// Seeing the notices marks the newest as viewed, which the new-notice prompt and badge read.
		if (!"faq".equals(type)) {
			int latestNoticeNo = getSharedPreferences("spu.pn.sys", MODE_PRIVATE).getInt("SPU_K_LASTEST_NOTICE_NO", 0);
			SPUtil.getInstance().writeInt(this, "spu.pn.sys", "SPU_K_LASTEST_NOTICE_NO_VIEWED", latestNoticeNo);
		}
	}

	@Override
	public void configureListener() {
	}
}
