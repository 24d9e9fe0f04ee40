/*
 * Builds a tabbed home screen whose pages are the vote, donate, mission and, for users at or above
 * a stored level, board and VS fragments. It also runs a daily attendance flow that plays a
 * full-screen ad and then calls the attendance API. init does all the setup: it preloads an ad,
 * builds the tabs and pager, schedules a one-second delayed prompt, fetches mission and
 * notification state, and routes push launches. Constants.IS_VIEW_SEQ_AD picks which of the two ad
 * managers is used, both here and in onPlayAdAttence. Tab strip and pager are kept in step by
 * index, and each selection refreshes that page's fragment.
 */
package com.solvira.mytrot_gain.atv.vote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.adapter.MyFragmentPagerAdapter;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.atv.attend.AtvAttend;
import com.solvira.mytrot_gain.atv.etc.AtvAlrim;
import com.solvira.mytrot_gain.atv.more.AtvMoreNotice;
import com.solvira.mytrot_gain.atv.star.AtvStarInfo;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.frg.FrgBase;
import com.solvira.mytrot_gain.frg.vote.FrgBoard;
import com.solvira.mytrot_gain.frg.vote.FrgDonate;
import com.solvira.mytrot_gain.frg.vote.FrgMission;
import com.solvira.mytrot_gain.frg.vote.FrgVote;
import com.solvira.mytrot_gain.frg.vote.FrgVs;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.solvira.mytrot_gain.view.SlideTabView;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvVote extends AtvBase {

	/**
	 * Last page index reported by the pager's onPageSelected; nothing else in this class writes
	 * it.
	 */
	public int _selectedIndex;
	public MyFragmentPagerAdapter _adapter = null;
	public SlideTabView _slideTab = null;
	public ViewPager _pager = null;

	/**
	 * Starting page index taken from the launching intent in getBundle. It indexes the filtered
	 * fragment list, so 2 means mission when the board is closed but board when it is open.
	 */
	public int _frg_index = 0;
	/**
	 * Starts true and is cleared in init when the user's level is below the available board level;
	 * it decides whether the board and VS tabs and fragments exist.
	 */
	public boolean _isOpenBoard = true;

	@Override
	public void setView() {
		setView(R.layout.atv_artist);
	}

	@Override
	public void configureListener() {
		// The top-left button is used as the notifications button here, so tapping it opens
		// AtvAlrim and hides the unread badge set by the mission request in init.
		_btnTopBack.setVisibility(View.VISIBLE);
		_btnTopBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(AtvVote.this, AtvAlrim.class);
				startActivity(intent);
				_txtAlrimNew.setVisibility(View.GONE);
			}
		});

		//출석부
		_txtTopRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Alert alert = new Alert();
				// A close value of 1 starts the ad-then-attend flow, while 2 opens the attendance
				// screen directly without an ad or an attendance API call.
				alert.setOnCloseListener((dialog, which) -> {
					if (which == 1) {
						onPlayAdAttence();
					} else if (which == 2) {
						Intent intent = new Intent();
						intent.setClass(AtvVote.this, AtvAttend.class);
						startActivity(intent);
					}
				});
				alert.showAlert(AtvVote.this, "광고 시청 후, 출석 처리됩니다.\n\n출석하시겠습니까?\n\n'바로이동'을 선택하시면 광고 시청 없이 바로 이동합니다.", false, new String[]{"확인", "바로이동", "취소"});
			}
		});

		_slideTab.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

				} else if (event.getAction() == MotionEvent.ACTION_UP) {

				} else {

				}

				return false;
			}
		});

		_slideTab.setOnClickJsonListener(new InterfaceSet.OnClickJsonListener() {

			@Override
			public void onClick(View v, int position, JSONObject jsonObject) {

				try {
					_pager.setCurrentItem(position);
					_slideTab.setTabOn(position);

					// Tab positions match mFragments positions because init adds tabs and
					// fragments in the same order under the same _isOpenBoard test. A bad index
					// throws inside the try and is only logged.
					FrgBase frg = (FrgBase) _adapter.mFragments.get(position);
					if (frg != null) {
						frg.refresh();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int arg0) {

			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			// Fires for swipes and for setCurrentItem calls that change the page, so the tab
			// highlight and fragment refresh follow the pager either way.
			public void onPageSelected(int index) {
				_selectedIndex = index;

				_slideTab.setTabOn(index);

				FrgBase frg = (FrgBase) _adapter.mFragments.get(index);
				if (frg != null) {
					frg.refresh();
				}
			}
		});
	}

	@Override
	public void findView() {
		_slideTab = findViewById(R.id.slideTab);
		_pager = findViewById(R.id.pager);
	}

	@Override
	public void init() {

		// Requests an ad load only when the chosen manager reports none ready, so an ad is likely
		// loaded by the time the attendance prompt can play it.
		if (Constants.IS_VIEW_SEQ_AD) {
			if (_adFullManager.canShowAdCount() < 1) {
				_adFullManager.initAd_Only_Interstitial_Sequence(false, Constants.enum_ad_type.none);
			}
		} else {
			if (_adFullOrgManager.canShowAdCount() < 1) {
				_adFullOrgManager.initAd(Constants.enum_ad.none);
			}
		}

		_menuIndex = 2;
		_canFinish = true;

		_txtTopTitle.setText("마이트롯");

		_btnTopBack.setVisibility(View.VISIBLE);
		_btnTopBack.setImageResource(R.drawable.bt_top_alim_over);

		_btnTopRight.setVisibility(View.GONE);
		_txtTopRight.setText("출석부");
		_txtTopRight.setVisibility(View.VISIBLE);

		_adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());


		// The user level comes from the cached user-info JSON; a missing "lv" gives whatever
		// CommonUtil.getInteger returns by default.
		JSONObject user_info = SPUtil.getInstance().readJSONObject(this, "spu.pn.user", "SPU_K_USER_INFO");
		int lv = CommonUtil.getInteger(user_info, "lv");
		int availableBoardLevel = SPUtil.getInstance().getAvailableBoardLevel(this);

		// Example: lv 3 with an available board level of 5 closes the board, giving three tabs
		// (vote, donate, mission); lv 5 or more keeps all five.
		if (lv < availableBoardLevel) {
			_isOpenBoard = false;
		}

		// Tab titles are added in the same order and under the same condition as the fragments
		// below, which keeps both sides index-aligned.
		_slideTab.setTabViewCount(_isOpenBoard ? 5 : 3);
		_slideTab.addTab("투표");
		_slideTab.addTab("기부");
		if (_isOpenBoard) {
			_slideTab.addTab("응원");
			_slideTab.addTab("VS");
		}
		_slideTab.addTab("미션");

		_slideTab.setTabOn(_frg_index);


		FrgVote frg1 = new FrgVote();
		FrgDonate frg2 = new FrgDonate();
		FrgBoard frg3 = new FrgBoard();
		FrgVs frg4 = new FrgVs();
		FrgMission frg5 = new FrgMission();

		// Only the vote and mission fragments get the sequential ad manager; the other manager is
		// shared through the static FrgBase field.
		frg1._adFullManager = frg5._adFullManager = _adFullManager;
		FrgBase._adFullOrgManager = FrgBase._adFullOrgManager = FrgBase._adFullOrgManager = FrgBase._adFullOrgManager = FrgBase._adFullOrgManager = _adFullOrgManager;

		_adapter.mFragments.add(frg1);
		_adapter.mFragments.add(frg2);
		if (_isOpenBoard) {
			_adapter.mFragments.add(frg3);
			_adapter.mFragments.add(frg4);
		}
		_adapter.mFragments.add(frg5);

		// The adapter must hold all fragments before it is attached, so that
		// setCurrentItem(_frg_index) can find the requested page.
		_pager.setAdapter(_adapter);
		_pager.setCurrentItem(_frg_index);


		// The delayed task runs after the first screen has settled; it shows at most one prompt
		// per run and always increments the visit counter.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				// Skips the prompts when the activity is already closing, so no dialog is shown on
				// a window that is going away.
				if (isFinishing()) {
					return;
				}

				String attend_date = SPUtil.getInstance().readString(AtvVote.this, "spu.pn.sys", "SPU_K_ATTEND_DATE", "");
				/** 날짜 비교 */
				String cur_date = FormatUtil.getCurrentDate();
				// The visit counter defaults to 1, so on a first run 1 % 20 == 1 gives the mission
				// prompt if attendance is already done today.
				int enter_home_count = AtvVote.this.getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_ENTER_HOME_COUNT", 1);

				// The stored attend date is written only when an attendance ad completes; any
				// other date, or the empty default, counts as not yet attended.
				if (!cur_date.equals(attend_date)) {
					Alert alert = new Alert();
					alert.setOnCloseListener((dialog, which) -> {
						if (which == 1) {
							onPlayAdAttence();
						}
					});
					alert.showAlert(AtvVote.this, "출석 체크를 바로 할까요?", false, new String[]{"확인", "취소"});

					// On the not-attended path the app version check is also sent, and its
					// config_info block is saved through setAppConfig.
					APIInterface apiService = APIClient.getClient().create(APIInterface.class);
					Call<JsonObject> call = apiService.common_check_app_version(SPUtil.getInstance().getUserNoEnc(AtvVote.this), "1", CommonUtil.getCurrentVersion(AtvVote.this), "MYTROT_GAIN");

					Dialog dialog = CommonUtil.show(AtvVote.this, null);
					call.enqueue(new CustomJsonHttpResponseHandler(AtvVote.this, call.toString()) {

						@Override
						public void onFailure(Call<JsonObject> call, Throwable t) {
							CommonUtil.dismiss(dialog);
						}

						@Override
						public void onResponse(int statuscode, String content, JSONObject response) {
							CommonUtil.dismiss(dialog);

							JSONObject json = CommonUtil.getJSONObject(response, "data");
							JSONObject config_info = CommonUtil.getJSONObject(json, "config_info");
							SPUtil.getInstance().setAppConfig(AtvVote.this, config_info);
						}
					});
				} else if (enter_home_count % 20 == 1) {
					// Reached when attendance is already done and the counter gives remainder 1,
					// for example at counts 1, 21 and 41.
					Alert alert = new Alert();
					alert.setOnCloseListener((dialog, which) -> {

						if (which == 1) {
							// The mission tab is always last: index 4 with the board tabs, 2
							// without them.
							int _selectedIndex2 = _isOpenBoard ? 4 : 2;
							try {
								_pager.setCurrentItem(_selectedIndex2);
								_slideTab.setTabOn(_selectedIndex2);

								FrgBase frg = (FrgBase) _adapter.mFragments.get(_selectedIndex2);
								if (frg != null) {
									frg.refresh();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					});
					alert.showAlert(AtvVote.this, "오늘의 미션을 확인해보시겠습니까?", false, new String[]{"확인", "취소"});
				} else if (enter_home_count % 20 == 5) {
					// At remainder 5 (counts 5, 25, …), the notice prompt shows only if the newest
					// notice number is above the last one viewed; both default to 0, so nothing
					// shows until they are stored.
					int lastest_notice_no = AtvVote.this.getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_LASTEST_NOTICE_NO", 0);
					int lastest_notice_no_viewed = AtvVote.this.getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_LASTEST_NOTICE_NO_VIEWED", 0);
					if (lastest_notice_no > lastest_notice_no_viewed) {

						Alert alert2 = new Alert();
						alert2.setOnCloseListener((dialog, which) -> {

							if (which == 1) {
								Intent intent = new Intent();
								intent.setClass(AtvVote.this, AtvMoreNotice.class);
								intent.putExtra("EXTRAS_TYPE", "notice");
								startActivity(intent);
							}

						});
						alert2.showAlert(AtvVote.this, "새로 등록된 공지사항이 있습니다. \n\n확인해 보시겠습니까?", false, new String[]{"확인", "취소"});
					}
				}

				// Incremented after the prompt is chosen, so the next visit tests the following
				// remainder.
				enter_home_count++;
				SPUtil.getInstance().writeInt(AtvVote.this, "spu.pn.sys", "SPU_K_ENTER_HOME_COUNT", enter_home_count);

			}
		}, 1000);

		APIInterface apiService = APIClient.getClient().create(APIInterface.class);
		// Fetches mission reward status and the unread push count behind a loading dialog, which
		// is dismissed on both success and failure.
		Call<JsonObject> call = apiService.memberMission_get(SPUtil.getInstance().getUserNoEnc(this));
		Dialog dialog = CommonUtil.show(this, null);
		call.enqueue(new CustomJsonHttpResponseHandler(this, call.toString()) {

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				CommonUtil.dismiss(dialog);
			}

			@Override
			public void onResponse(int statuscode, String content, JSONObject response) {
				try {

					CommonUtil.dismiss(dialog);

					JSONObject json = CommonUtil.getJSONObject(response, "data");

					String reward_yn = CommonUtil.getString(json, "reward_yn");
					String can_reward_yn = CommonUtil.getString(json, "can_reward_yn");
					int push_unread_cnt = CommonUtil.getInteger(json, "push_unread_cnt");


					// Prompts only when a reward can be claimed and has not been claimed yet.
					if ("Y".equals(can_reward_yn) && "N".equals(reward_yn)) {
						Alert alert = new Alert();
						alert.setOnCloseListener((dialog, which) -> {
							// Closing this alert jumps to the mission tab, using the same
							// last-index rule as the delayed prompt.
							int _selectedIndex = _isOpenBoard ? 4 : 2;
							try {
								_pager.setCurrentItem(_selectedIndex);
								_slideTab.setTabOn(_selectedIndex);

								FrgBase frg = (FrgBase) _adapter.mFragments.get(_selectedIndex);
								if (frg != null) {
									frg.refresh();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						});
						alert.showAlert(AtvVote.this, "미션 100% 달성하였습니다.\n\n미션 보상을 받으세요.");
					}

					// The unread badge is shown or hidden from the server count on every init, and
					// is also hidden when the notifications button is tapped.
					if (push_unread_cnt > 0) {
						_txtAlrimNew.setVisibility(View.VISIBLE);
					} else {
						_txtAlrimNew.setVisibility(View.GONE);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});

		//push
		Intent intent = getIntent();
		String action = intent.getAction();
		// Push launches carry their data in a nested "push" bundle; both bundle levels are
		// null-checked before any read.
		if ("start_from_push".equals(action)) {
			int type = 0;
			String subject = "";
			String content = "";
			String other_member_no = "";
			int board_no = 0;

			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				bundle = bundle.getBundle("push");
				if (bundle != null) {

					subject = bundle.getString("subject");
					String type_str = bundle.getString("type");
					content = bundle.getString("content");
					// A null or empty type or board_no becomes 0, which falls to the default
					// branch and leaves the user on this screen.
					type = FormatUtil.isNullorEmpty(type_str) ? 0 : Integer.parseInt(type_str);
					subject = bundle.getString("subject");
					type_str = bundle.getString("type");
					content = bundle.getString("content");
					other_member_no = bundle.getString("other_member_no");
					String board_no_str = bundle.getString("board_no");
					board_no = FormatUtil.isNullorEmpty(board_no_str) ? 0 : Integer.parseInt(board_no_str);


					Intent intent2 = new Intent();
					// Only push types 40 and 41 open AtvStarInfo, passing board_no; every other
					// type does nothing.
					switch (type) {
						case 40:
						case 41:
							intent2.setClass(this, AtvStarInfo.class);
							intent2.putExtra("EXTRAS_BOARD_NO", board_no);
							startActivity(intent2);
							break;
						default:
							break;
					}

				}
			}
		}
	}

	/**
	 * Plays a full-screen ad and records attendance only when the ad completes; if the selected
	 * manager reports no ad available, it only shows the no-fill toast.
	 */
	public void onPlayAdAttence() {

		if (Constants.IS_VIEW_SEQ_AD) {
			int adCount = _adFullManager.canShowAdCount();
		} else {
			int adCount = _adFullOrgManager.canShowAdCount();
		}

		if (Constants.IS_VIEW_SEQ_AD && _adFullManager.canShowAdCount() > 0) {
			InterfaceSet.OnAdCompleteListener onAdCompleteListener = () -> {

				// The listener clears itself first, so a later ad shown through the same manager
				// does not record attendance again.
				_adFullManager.setOnAdCompleteListener(null);
				// Saving today's date makes the delayed check in init skip the attendance prompt
				// for the rest of the day.
				SPUtil.getInstance().writeString(AtvVote.this, "spu.pn.sys", "SPU_K_ATTEND_DATE", FormatUtil.getCurrentDate());

				APIInterface apiService = APIClient.getClient().create(APIInterface.class);
				Call<JsonObject> call = apiService.attendance_attendance(SPUtil.getInstance().getUserNoEnc(AtvVote.this));
				call.enqueue(new CustomJsonHttpResponseHandler(AtvVote.this, call.toString()) {

					@Override
					public void onFailure(Call<JsonObject> call, Throwable t) {
					}

					@Override
					public void onResponse(int statuscode, String content, JSONObject response) {
						try {

							// The server's response text is shown as a toast before the attendance
							// screen opens; a failed request shows nothing and leaves the date
							// already saved.
							Alert.toast(AtvVote.this, content, 2);

							Intent intent = new Intent();
							intent.setClass(AtvVote.this, AtvAttend.class);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			};
			// The listener is registered before the ad is loaded and shown, so completion cannot
			// happen without it being set.
			_adFullManager.setOnAdCompleteListener(onAdCompleteListener);
			_adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.full);
		} else if (!Constants.IS_VIEW_SEQ_AD && _adFullOrgManager.canShowAdCount() > 0) {
			InterfaceSet.OnAdCompleteListener onAdCompleteListener2 = () -> {
				_adFullOrgManager.setOnAdCompleteListener(null);
				SPUtil.getInstance().writeString(AtvVote.this, "spu.pn.sys", "SPU_K_ATTEND_DATE", FormatUtil.getCurrentDate());

				APIInterface apiService = APIClient.getClient().create(APIInterface.class);
				Call<JsonObject> call = apiService.attendance_attendance(SPUtil.getInstance().getUserNoEnc(AtvVote.this));
				call.enqueue(new CustomJsonHttpResponseHandler(AtvVote.this, call.toString()) {

					@Override
					public void onFailure(Call<JsonObject> call, Throwable t) {
					}

					@Override
					public void onResponse(int statuscode, String content, JSONObject response) {
						try {

							Alert.toast(AtvVote.this, content, 2);

							Intent intent = new Intent();
							intent.setClass(AtvVote.this, AtvAttend.class);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			};
			_adFullOrgManager.setOnAdCompleteListener(onAdCompleteListener2);
			// This manager plays the ad with showAdOrder, while the sequential manager uses
			// initAd_Only_Interstitial_Sequence with true.
			_adFullOrgManager.showAdOrder();
		} else {
			Alert.toast(AtvVote.this, getString(R.string.alert_ad_no_fill), 2);
		}
	}

	/**
	 * Reads the starting tab index, defaulting to 0 (vote). Returning true lets the base class go
	 * on with setup.
	 */
	@Override
	public boolean getBundle() {

		Intent intent = getIntent();
		_frg_index = intent.getIntExtra("EXTRAS_FRG_INDEX", 0);

		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
