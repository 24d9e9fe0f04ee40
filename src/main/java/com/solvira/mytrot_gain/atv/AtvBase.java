package com.solvira.mytrot_gain.atv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.more.AtvMore;
import com.solvira.mytrot_gain.atv.vote.AtvVote;
import com.solvira.mytrot_gain.util.AdFullManager;
import com.solvira.mytrot_gain.util.AdFullOrgManager;
import com.solvira.mytrot_gain.util.Alert;
import com.google.android.gms.ads.AdSize;

/**
 * Base of every screen. onCreate runs getBundle, creates the screen's own ad manager, then
 * setView, findView, init and configureListener. setView(int) shows the common frame: the top bar,
 * the screen's layout as content, and the bottom menu (투표 = 2, 더보기 = 4).
 */
public abstract class AtvBase extends FragmentActivity {
	// Shared sequence ad manager; stays null while Constants.IS_VIEW_SEQ_AD is false.
	public static AdFullManager _adFullManager;
	// This screen's own ad manager, ready before init().
	public AdFullOrgManager _adFullOrgManager;

	// Bottom menu item of this screen (2 vote, 4 more), 0 for the others.
	public int _menuIndex = 0;
	// A main screen: back asks for a second press, then leaves the app.
	public boolean _canFinish = false;
	public long _backPressedTime = 0;

	public View _baseTopTitle, _baseTopBottom;
	public ImageButton _btnTopBack, _btnTopRight;
	public ImageView _imgTopTitle;
	public TextView _txtTopTitle, _txtTopRight, _txtAlrimNew;
	public TextView _btnMenuVote, _btnMenuMore;

	public abstract void setView();
	public abstract void findView();
	public abstract void init();
	public abstract void configureListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getBundle();
		_adFullOrgManager = new AdFullOrgManager(this, this);

		setView();
		findView();
		init();
		configureListener();
	}

	/**
	 * Reads the screen's intent extras before anything else runs. Screens with extras override it.
	 */
	public boolean getBundle() {
		return true;
	}

	/**
	 * Shows the base frame with layoutRes as its content and binds the top bar and bottom menu.
	 */
	public void setView(int layoutRes) {
		setContentView(R.layout.atv_base);
		FrameLayout baseContent = findViewById(R.id.baseContent);
		getLayoutInflater().inflate(layoutRes, baseContent, true);

		_baseTopTitle = findViewById(R.id.baseTopTitle);
		_btnTopBack = findViewById(R.id.btnTopBack);
		_imgTopTitle = findViewById(R.id.imgTopTitle);
		_txtTopTitle = findViewById(R.id.txtTopTitle);
		_btnTopRight = findViewById(R.id.btnTopRight);
		_txtTopRight = findViewById(R.id.txtTopRight);
		_txtAlrimNew = findViewById(R.id.txtAlrimNew);
		_baseTopBottom = findViewById(R.id.baseTopBottom);
		_btnMenuVote = findViewById(R.id.btnMenuVote);
		_btnMenuMore = findViewById(R.id.btnMenuMore);

		// A screen that needs another action sets its own click in configureListener.
		_btnTopBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		_btnMenuVote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMenu(2, AtvVote.class);
			}
		});

		_btnMenuMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMenu(4, AtvMore.class);
			}
		});
	}

	// The current screen's item does nothing; the other opens its screen in place of this one, so
	// each visit creates it anew (the screens count their visits and register their ad listener
	// when created).
	private void openMenu(int menuIndex, Class<?> cls) {
		if (_menuIndex == menuIndex)
			return;

		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
		finish();
	}

	/**
	 * _menuIndex is set in init(), so the selected item is marked once onCreate is done.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		if (_btnMenuVote != null) {
			_btnMenuVote.setSelected(_menuIndex == 2);
			_btnMenuMore.setSelected(_menuIndex == 4);
		}
	}

	@Override
	public void onBackPressed() {
		if (!_canFinish) {
			super.onBackPressed();
			return;
		}

		// A second back within 2 seconds leaves the app.
		long now = System.currentTimeMillis();
		if (now - _backPressedTime < 2000) {
			finishAffinity();
		} else {
			_backPressedTime = now;
			Alert.toast(this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", 2);
		}
	}

	/**
	 * Search popup of the screens that have one. None of the present screens has a search, so
	 * there is nothing to open here.
	 */
	public void showPopSearch() {
	}

	/**
	 * Banner size for the full screen width (in dp), 50 dp high.
	 */
	public AdSize getAdSizeInfo() {
		DisplayMetrics outMetrics = getResources().getDisplayMetrics();
		int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

		return new AdSize(adWidth, 50);
	}

	/**
	 * Opens the review page: with isApi the in-app review, otherwise the store listing. No in-app
	 * review library is part of this app, so both open the store listing.
	 */
	public void openReviewStoreOrApi(boolean isApi) {
		gotoStore();
	}

	/**
	 * Opens this app's store listing.
	 */
	public void gotoStore() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + getPackageName()));
		startActivity(intent);
	}
}
