/*
 * Runs the account and settings tab. It fills the profile, vote, point and level texts from the
 * user JSON cached in shared preferences, hides optional panels according to system flags, and
 * connects each tap to another screen, popup or server call. findView must run before init and
 * configureListener, because both use the views it looks up without null checks. On each onResume
 * the member is fetched from the server, saved, redrawn through setDataBinding, and followed by
 * the draw-list request. Two countdown timers, built in initTimer and cancelled in onPause and
 * onDestroy, keep the rewarded video ad preloaded and its texts current.
 */
package com.solvira.mytrot_gain.atv.more;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.atv.etc.AtvCertification;
import com.solvira.mytrot_gain.atv.etc.AtvPayment;
import com.solvira.mytrot_gain.atv.etc.AtvPuzzleRank;
import com.solvira.mytrot_gain.atv.event.AtvEventPP;
import com.solvira.mytrot_gain.atv.like.AtvLike;
import com.solvira.mytrot_gain.atv.star_room.AtvStarRoomMain;
import com.solvira.mytrot_gain.atv.web.AtvWeb;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.AlertPop;
import com.solvira.mytrot_gain.util.CodeUtil;
import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.fsn.cauly.CaulyAdView;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Holds the state that init, the click handlers, the server replies and the timers share. The
 * reward counters below start at -1 until a server value arrives.
 */
public class AtvMore extends AtvBase {
	public TextView _txtMore;
	public View _baseMore;
	public TextView _txtNick, _txtPhone, _txtBoardCount, _txtPlayCount, _txtVoteCount, _txtPlayTime, _txtLikePutCount, _txtLikeGutCount;
	public TextView _txtEmail, _txtVotedCount, _txtArtist, _txtNoticeNew;
	public RelativeLayout _baseReview, _baseShare;
	public Button _btnChangeNick, _btnArtist;

	public View _baseBlog, _baseInputRcmd, _baseCerti, _baseReqVod;
	public RelativeLayout _baseLogin, _baseKakao, _baseNaver;
	public LinearLayout _baseUserInfo;
	public ImageView _imgSns;
	public RelativeLayout _baseAd, _basePay, _base_ad_major;
	public TextView _txtAdDesc01, _txtAdDesc02, _txtPayDesc01, _txtPayDesc02;
	public WebView _webView;

	public View _baseEventPP;
	public TextView _txtRemainTimePP, _txtRemainCountPP;

	/**
	 * onActivityResult picks its branch by this value and sets it back to none after it handles
	 * any result.
	 */
	public enum enum_action_result_type {none, kakao, naver, payment};
	public enum_action_result_type _enum_action_result_type = enum_action_result_type.none;
	
	public TextView _txtHintReview, _txtHintShare, _txtHintShare02;
	public TextView _txtPoint, _txtPointGet, _txtPointUse;
	public TextView _txtHintPromo;

	public ImageView _img_ad;
	public ImageView _img_trade;
	public View _baseAdView;
	public AdView _adView = null;
	public CaulyAdView _adViewCauly = null;

	/**
	 * Last ticket count received through setVotePointSync. When the sync data is null, it keeps
	 * the previous value.
	 */
	public int _vote_cnt = 0;
	/**
	 * Tickets per watched video. It starts from SPU_K_AD_TICKET_AMOUNT in init and is replaced
	 * only by a positive amount from an ad manager.
	 */
	public int _amount_ticket_ad = 1;
	public double _point_amount = 1;
	/**
	 * -1 means the server count has not arrived. That value still passes the review check (< 1)
	 * and the share check (< 5) in the click handlers.
	 */
	public int cnt_addVoteTicketReview = -1;
	public int cnt_addVoteTicketShare = -1;
	/**
	 * These two fill the two %d slots of the share text and the share popup, in this order. Per
	 * the popup text, the first is the friend's points and the second is the sender's.
	 */
	public int _heart_recommend = -1;
	public int _heart_recommend_rcv = -1;

	//for ad view gap
	public long _adClickTime = -1;

	/**
	 * SKUs the user owns. init replaces the list with an empty one before requesting
	 * memberItem_get_all, and isSKU tests membership in it.
	 */
	public List<String> _myItemList = new ArrayList<>();
	// invite text of the last share tap, for mediaShareKakaoLink
	public String _shareText = "";
	public TextView _txtVersion, _txtLevel, _txtExpStart, _txtExpEnd, _txtWidraw;
	public View _baseStarRoom;
	public TextView _txtStarRoom;

	/**
	 * Null means "not built". initTimer builds only null timers, so onPause and onDestroy null
	 * them after cancelling, which lets the next onResume rebuild them.
	 */
	public CountDownTimer _timer = null;
	public CountDownTimer _timerAd = null;
	// remaining seconds shown on the event countdown
	public int _diff = 0;

	@Override
	public void setView() {
		setView(R.layout.atv_more);
	}

	/**
	 * Every field set here is used later by init, configureListener or the timers without a null
	 * check, so this lookup must come first.
	 */
	@Override
	public void findView() {
		_baseMore = findViewById(R.id.baseUserMore);
		_txtMore = findViewById(R.id.txtMore);
		_txtNick = findViewById(R.id.txtNick);
		_imgSns = findViewById(R.id.imgSns);
		_txtPhone = findViewById(R.id.txtPhone);
		_btnChangeNick = findViewById(R.id.btnChangeNick);
		_btnArtist = findViewById(R.id.btnArtist);
		_baseLogin = findViewById(R.id.baseLogin);
		_baseKakao = findViewById(R.id.baseKakao);
		_baseNaver = findViewById(R.id.baseNaver);
		_baseUserInfo = findViewById(R.id.baseUserInfo);
		_txtPlayCount = findViewById(R.id.txtPlayCount);
		_txtPlayTime = findViewById(R.id.txtPlayTime);
		_txtEmail = findViewById(R.id.txtEmail);
		_txtArtist = findViewById(R.id.txtArtist);
		_baseReview = findViewById(R.id.baseReview);
		_baseShare = findViewById(R.id.baseShare);
		_baseReqVod = findViewById(R.id.baseReqVod);
		_baseAdView = findViewById(R.id.baseAdView);
		_adView = findViewById(R.id.adView);
		_adViewCauly = findViewById(R.id.adViewCauly);
		_txtHintReview = findViewById(R.id.txtHintReview);
		_txtHintShare = findViewById(R.id.txtHintShare);
		_txtHintShare02 = findViewById(R.id.txtHintShare02);
		_txtVoteCount = findViewById(R.id.txtVoteCount);
		_txtVotedCount = findViewById(R.id.txtVotedCount);
		_txtBoardCount = findViewById(R.id.txtBoardCount);
		_txtLikePutCount = findViewById(R.id.txtLikePutCount);
		_txtLikeGutCount = findViewById(R.id.txtLikeGutCount);
		_txtPoint = findViewById(R.id.txtPoint);
		_txtPointGet = findViewById(R.id.txtPointGet);
		_txtPointUse = findViewById(R.id.txtPointUse);
		_txtNoticeNew = findViewById(R.id.txtNoticeNew);
		_txtHintPromo = findViewById(R.id.txtHintPromo);

		_baseCerti = findViewById(R.id.baseCerti);
		_baseBlog = findViewById(R.id.baseBlog);
		_baseAd = findViewById(R.id.baseAd);
		_img_ad = findViewById(R.id.img_ad);
		_txtAdDesc01 = findViewById(R.id.txtAdDesc01);
		_txtAdDesc02 = findViewById(R.id.txtAdDesc02);
		_basePay = findViewById(R.id.basePay);
		_img_trade = findViewById(R.id.img_trade);
		_txtPayDesc01 = findViewById(R.id.txtPayDesc01);
		_txtPayDesc02 = findViewById(R.id.txtPayDesc02);
		_baseInputRcmd = findViewById(R.id.baseInputRcmd);
		_webView = findViewById(R.id.webView);

		_baseEventPP = findViewById(R.id.baseEventPP);
		_txtRemainTimePP = findViewById(R.id.txtRemainTimePP);
		_txtRemainCountPP = findViewById(R.id.txtRemainCountPP);

		_txtVersion = findViewById(R.id.txtVersion);
		_txtLevel = findViewById(R.id.txtLevel);
		_txtExpStart = findViewById(R.id.txtExpStart);
		_txtExpEnd = findViewById(R.id.txtExpEnd);

		_baseStarRoom = findViewById(R.id.baseStarRoom);
		_txtStarRoom = findViewById(R.id.txtStarRoom);

		_txtWidraw = findViewById(R.id.txtWidraw);

		_base_ad_major = findViewById(R.id.base_ad_major);
	}

	@Override
	public void init() {
		// Restores the last video-ad tap time in ms. The default 0 means no tap is recorded, which
		// getAdGap turns into a gap of 0 and the tap cooldown skips.
		_adClickTime = getSharedPreferences("spu.pn.user", Context.MODE_PRIVATE).getLong("SPU_K_CLICK_AD_VIEW", 0);

		_menuIndex = 4;
		_canFinish = true;
		_txtTopTitle.setText("더보기");
		_txtAdDesc01.setText("동영상 광고");
		_txtPayDesc01.setText("상품 결제 & 포인트 교환");
		_txtWidraw.setText(Html.fromHtml("<u> 탈퇴하기 </u>"));
		_btnTopBack.setVisibility(View.GONE);

		// The extra user panel starts collapsed. The _txtMore tap toggles it and switches its
		// label.
		_baseMore.setVisibility(View.GONE);

		// The banner is reloaded on every init, even when the block near the end of init hides it
		// in favour of the web view.
		_adViewCauly.reload();

		// This cached user is read once here for the login, phone, referral and registration
		// checks below. setDataBinding reads the same key again for itself.
		JSONObject jsoUser = SPUtil.getInstance().readJSONObject(this,"spu.pn.user", "SPU_K_USER_INFO");
		_baseUserInfo.setVisibility(View.VISIBLE);

		setDataBinding();


		// 네이버 사용 여부
		String loginNaverYn = SPUtil.getInstance().readString(this,"spu.pn.sys", "SPU_K_LOGIN_NAVER_YN", "N");
		if(loginNaverYn.equals("Y")){
			_baseNaver.setVisibility(View.VISIBLE);
		}else{
			_baseNaver.setVisibility(View.GONE);
		}

		//광고 삭제 가격
		JSONObject jsoAdRemove;
		// If the read throws, the code falls back to an empty object, so the two lookups below
		// still get an object to read from.
		try {
			jsoAdRemove = SPUtil.getInstance().readJSONObject(this, "spu.pn.user", "SPU_K_AD_REMOVE_INFO");
		} catch (Exception e) {
			e.printStackTrace();
			jsoAdRemove = new JSONObject();
		}
		String sku = CommonUtil.getString(jsoAdRemove, "sku");
		String price = CommonUtil.getString(jsoAdRemove, "price");


		// 리뷰 / 공유
		String reviewShareYn = SPUtil.getInstance().readString(this,"spu.pn.sys", "SPU_K_USE_REVIEW_REWARD_YN", "N");
		// With rewards on, the server is asked how many review and share rewards the user already
		// has. callApi_logClick_my_action_info stores the answers in the two counters. With
		// rewards off, only the hint texts are hidden and the counters stay at -1.
		if(reviewShareYn.equals("Y")){
			callApi_logClick_my_action_info("REVIEW");
			callApi_logClick_my_action_info("SHARE_000");
		}else{
			_txtHintReview.setVisibility(View.GONE);
			_txtHintShare.setVisibility(View.GONE);
		}


		// 프로모션
		String promoYn = SPUtil.getInstance().readString(this,"spu.pn.sys", "SPU_K_USE_PROMOTION_YN", "N");
		if(!promoYn.equals("Y")){
			findViewById(R.id.basePromo).setVisibility(View.GONE);
		}

		JSONObject jsoPromo;
		// Same fallback as above: a failed read becomes an empty object. Its missing keys then
		// give -1 through the defaults below.
		try {
			jsoPromo = SPUtil.getInstance().readJSONObject(this, "spu.pn.user", "SPU_K_BOARD_PROMO_INFO");
		} catch (Exception e) {
			e.printStackTrace();
			jsoPromo = new JSONObject();
		}
		int cntCajber = CommonUtil.getInteger(jsoPromo, "reward_vote", -1);
		int cntPoint = CommonUtil.getInteger(jsoPromo, "reward_point", -1);
		// Both rewards must be positive, or the promo panel and its hint are hidden; a missing key
		// gives -1 and hides them. Example: reward_vote 3 and reward_point 100 fill the two %d
		// slots, giving 3장 and 100P.
		if(cntCajber > 0 && cntPoint > 0){
			String strMsg = "마이트롯을 홍보하고 인증샷을 등록해주시면<br>" +
							"투표권 <font color='red'>%d장</font>, 포인트 <font color='red'>%dP</font>를 드려요";

			strMsg = String.format(strMsg, cntCajber, cntPoint);

			Spanned spn = Html.fromHtml(strMsg);
			_txtHintPromo.setText(spn);

		}else{
			findViewById(R.id.basePromo).setVisibility(View.GONE);
			_txtHintPromo.setVisibility(View.GONE);
		}
	 
		String loginType = CommonUtil.getString(jsoUser, "login_type");
		String phone = CommonUtil.getString(jsoUser, "phone");
		String rcmdCode = CommonUtil.getString(jsoUser, "put_rcmd_code");
		int regDays = CommonUtil.getInteger(jsoUser, "reg_days");

		//유저가입 15일 이하 추천인 코드가 공백일시
		//추천인 코드 입력 보이기
		_baseInputRcmd.setVisibility(regDays <= 15 && FormatUtil.isNullorEmpty(rcmdCode) ? View.VISIBLE : View.GONE);

		// Counts visits to this tab, starting at 1 when nothing is stored. The prompts below fire
		// when the count % 10 == 1, that is on visits 1, 11, 21 and so on. The phone-verification
		// prompt wins over the referral prompt when both apply.
		int cntEnterMore = getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_ENTER_MORE_COUNT", 1);
		if(cntEnterMore % 10 == 1 && FormatUtil.isNullorEmpty(phone)) {
			Alert alert = new Alert();
			alert._closeListener = new InterfaceSet.OnCloseListener() {
				@Override
				public void onClose(DialogInterface dialog, int which) {
					// yes
					if(which == 1){
						// Only which == 1 on the first alert opens the phone popup. Closing that
						// popup reloads the member, so the verified number is drawn.
						AlertPop alertPop =  new AlertPop();
						alertPop._closeListener = new InterfaceSet.OnCloseListener() {
							@Override
							public void onClose(DialogInterface dialog, int which) {
								callApi_member_get_by_no();
							}
						};
						alertPop.showAuthPhone(AtvMore.this);
					}

				}
			};
			alert.showAlert(this, "핸드폰 번호를 인증 하시겠습니까?\n\n인증을 해두시면 나중에 재설치 시 핸드폰 번호로 기존 정보를 불러올 수 있습니다.", false, new String[]{"확인", "취소"});

		}else if(cntEnterMore % 10 == 1 && regDays <= 15 && FormatUtil.isNullorEmpty(rcmdCode)) {
			//15일 이하
			Alert alert = new Alert();
			// Same visit rule as above, shown only while the user is 15 days old or younger and
			// has no referral code. which == 1 opens the same input flow as the referral panel.
			alert._closeListener = new InterfaceSet.OnCloseListener() {
				@Override
				public void onClose(DialogInterface dialog, int which) {
					// yes
					if(which == 1){
						showInputRcmd();
					}

				}
			};
			alert.showAlert(this, "추천인 코드를 입력하지 않았습니다.\n\n지인에게 받은 추천인코드가 있다면 입력해주세요.", false, new String[]{"입력하기", "취소"});

		}

		// The count is written after the checks above, so this visit used the old value and the
		// next visit sees count + 1.
		SPUtil.getInstance().writeInt(this, "spu.pn.sys", "SPU_K_ENTER_MORE_COUNT", cntEnterMore + 1);

		// The owned-item list is cleared before the request, so isSKU answers false until the
		// reply is handled. The progress dialog is handed to AtvMore$50 along with the call.
		_myItemList = new ArrayList<>();
		Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).memberItem_get_all(SPUtil.getInstance().getUserNoEnc(this), "P");
		Dialog dialog = CommonUtil.show(this, null);
		call.enqueue(new AtvMore$50(this, this, call.toString(), dialog));


		// 동영상 광고
		if(SPUtil.getInstance().isAvailableBoard(this) && SPUtil.getInstance().getAdFullScreen(this).equals("Y")){
			initAdLoad();

		}else{
			_baseAd.setVisibility(View.GONE);
			_baseEventPP.setVisibility(View.GONE);
		}

		// These are the default ticket and point rewards for one video. getFloat widens to double,
		// so the fallback 1.0F becomes 1.0. setVotePointSync can replace either with a positive
		// value.
		_amount_ticket_ad = getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_AD_TICKET_AMOUNT", 1);

		_point_amount = getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getFloat("SPU_K_AD_POINT_AMOUNT", 1.0F);

		// Picks the bottom ad by visit parity. cntEnterMore 1 gives 2 % 2 == 0 and shows the
		// web-view ad when its flag is Y. cntEnterMore 2 gives 3, which is odd, and shows the
		// banner. Either way exactly one of the two views ends up visible.
		if((cntEnterMore + 1) % 2 == 0 && SPUtil.getInstance().readString(this, "spu.pn.sys", "SPU_K_AD_COUPANG_YN", "N").equals("Y")) {
			// The ad markup from CodeUtil takes the place of the [AD] marker inside a centred HTML
			// page. That page is loaded as data, not from a URL.
			String strHtml = "<html><center>[AD]</center></html>";
			strHtml = strHtml.replace("[AD]", CodeUtil.getCoupangUrl());
			_webView.loadData(strHtml, "text/html", "utf-8");

			_webView.setVisibility(View.VISIBLE);
			_adViewCauly.setVisibility(View.GONE);

		}else{
			_adViewCauly.setVisibility(View.VISIBLE);
			_webView.setVisibility(View.GONE);

		}

		// Draws the ad texts once now. The per-second timer redraws them afterwards.
		setActiveAdTextDisplay(Constants.enum_ad.none, true);
		initTimer();
		_txtVersion.setText(CommonUtil.getCurrentVersion(this));
	}

	@Override
	public void configureListener() {
		_baseInputRcmd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInputRcmd();
			}
		});

		// Opens the draw event screen with no extras.
		_baseEventPP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvEventPP.class);
				startActivity(intent);
			}
		});

		// Two confirmations guard withdrawal. Only which == 1 on the first alert opens the second,
		// and only which == 1 on the second sends member_out. Its reply goes to AtvMore$47
		// together with the progress dialog.
		_txtWidraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Alert alert = new Alert();
				alert._closeListener = new InterfaceSet.OnCloseListener() {
					@Override
					public void onClose(DialogInterface dialog, int which) {
						// Y
						if(which == 1){
							Alert alert = new Alert();
							alert._closeListener = new InterfaceSet.OnCloseListener() {
								@Override
								public void onClose(DialogInterface di, int which) {
									if(which == 1){
										Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).member_out(SPUtil.getInstance().getUserNoEnc(AtvMore.this));
										Dialog dialog = CommonUtil.show(AtvMore.this, null);
										call.enqueue(new AtvMore$47(AtvMore.this, AtvMore.this, call.toString(), dialog));

									}

								}
							};
							alert.showAlert(AtvMore.this, "탈퇴를 하시면 모든 데이터가 삭제됩니다.\n\n투표권/포인트를 모두 사용하셨는지 확인해주세요.\n\n정말 탈퇴하시겠습니까?", true, new String[]{"탈퇴하기", "취소"});

						}
					}
				};
				alert.showAlert(AtvMore.this, "마이트롯을 사용하시면서 불편하셨던 내용은 문의하기를 통해 글을 남겨주세요.\n불편해소를 위해 운영팀이 최대한 지원하겠습니다.\n\n탈퇴하시겠습니까?", true, new String[]{"확인", "취소"});
			}
		});

		_baseStarRoom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The artist is read again from preferences at tap time, so a choice saved after
				// init is used. artist_no below 1 counts as "none chosen" and only shows an alert.
				JSONObject jso = SPUtil.getInstance().readJSONObject(AtvMore.this, "spu.pn.user", "SPU_K_USER_INFO");
				int artistNo = CommonUtil.getInteger(jso, "artist_no");
				String artistName = CommonUtil.getString(jso, "artist_name");
				String artistBoardId = CommonUtil.getString(jso, "artist_board_id");
				
				if(artistNo < 1) {
					Alert alert = new Alert();
					alert.showAlert(AtvMore.this, "최애 가수를 설정해주세요.");
				}else{
					Intent intent = new Intent();
					intent.putExtra("EXTRAS_ARTIST_NO", artistNo);
					intent.putExtra("EXTRAS_ARTIST_NAME", artistName);
					intent.putExtra("EXTRAS_ARTIST_BOARD_ID", artistBoardId);
					intent.setClass(AtvMore.this, AtvStarRoomMain.class);
					startActivity(intent);
				}
			}
		});

		// Only the manager chosen by Constants.IS_VIEW_SEQ_AD gets a listener. The two listeners
		// are identical apart from the manager they attach to.
		if(Constants.IS_VIEW_SEQ_AD){

			_adFullManager.setOnAdFullManagerListener(new InterfaceSet.OnAdFullManagerListener() {
				@Override
				public void setActiveAdText(Constants.enum_ad adName, boolean isActive) {
					setActiveAdTextDisplay(adName, isActive);
				}

				@Override
				public void setVotePointSync(final JSONObject data, final int cntTicketAd, final double cntPointAd) {
					// When data is null, point stays 0 and voteRemainTime stays blank, while
					// _vote_cnt keeps its earlier value.
					double point=0;
					String voteRemainTime="";
					if(data != null) {
						_vote_cnt = CommonUtil.getInteger(data, "vote_cnt", 0);
						point = CommonUtil.getDouble(data, "point", 0.0);
						voteRemainTime = CommonUtil.getString(data, "vote_dttm_remain", "");
					}

					//보유한 장수가 없고, 남은시간이 없을때는 서버로 체크 요청
					if(_vote_cnt < 1 && ( FormatUtil.isNullorEmpty(voteRemainTime) || voteRemainTime.equals("00:00:00") ) ){
						Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_put_ticket_init(SPUtil.getInstance().getUserNoEnc(AtvMore.this));
						Dialog dialog = CommonUtil.show(AtvMore.this, null);
						call.enqueue(new CustomJsonHttpResponseHandler(AtvMore.this, call.toString()) {
							@Override
							public void onFailure(Call<JsonObject> call, Throwable t) {
								CommonUtil.dismiss(dialog);
							}

							@Override
							public void onResponse(int status, String message, JSONObject jso) {
								CommonUtil.dismiss(dialog);
							}
						});
					}

					_txtVoteCount.setText(_vote_cnt + "장");
					// The point is shown as the raw double, e.g. 12.0P, unlike setDataBinding,
					// which formats it.
					_txtPoint.setText(point + "P");

					// Zero or negative amounts are skipped, so the last positive reward stays in
					// the ad text.
					if(cntTicketAd > 0)
						_amount_ticket_ad = cntTicketAd;

					if(cntPointAd > 0)
						_point_amount = cntPointAd;
				}
			});

		}else{
			_adFullOrgManager.setOnAdFullManagerListener(new InterfaceSet.OnAdFullManagerListener() {
				@Override
				public void setActiveAdText(Constants.enum_ad adName, boolean isActive) {
					setActiveAdTextDisplay(adName, isActive);
				}

				@Override
				public void setVotePointSync(final JSONObject data, final int cntTicketAd, final double cntPointAd) {
					double point=0;
					String voteRemainTime="";
					if(data != null) {
						_vote_cnt = CommonUtil.getInteger(data, "vote_cnt", 0);
						point = CommonUtil.getDouble(data, "point", 0.0);
						voteRemainTime = CommonUtil.getString(data, "vote_dttm_remain", "");
					}

					//보유한 장수가 없고, 남은시간이 없을때는 서버로 체크 요청
					if(_vote_cnt < 1 && ( FormatUtil.isNullorEmpty(voteRemainTime) || voteRemainTime.equals("00:00:00") ) ){
						Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_put_ticket_init(SPUtil.getInstance().getUserNoEnc(AtvMore.this));
						Dialog dialog = CommonUtil.show(AtvMore.this, null);
						call.enqueue(new CustomJsonHttpResponseHandler(AtvMore.this, call.toString()) {
							@Override
							public void onFailure(Call<JsonObject> call, Throwable t) {
								CommonUtil.dismiss(dialog);
							}

							@Override
							public void onResponse(int status, String message, JSONObject jso) {
								CommonUtil.dismiss(dialog);
							}
						});
					}

					_txtVoteCount.setText(_vote_cnt + "장");
					_txtPoint.setText(point + "P");

					if(cntTicketAd > 0)
						_amount_ticket_ad = cntTicketAd;

					if(cntPointAd > 0)
						_point_amount = cntPointAd;
				}
			});

		}

		_baseAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// gap and limit are both in seconds. gap is 0 when no tap has been recorded.
				long gap = getAdGap();
				long limit = SPUtil.getInstance().getClickAdViewGap(AtvMore.this);
				long since = _adClickTime;
				long now = System.currentTimeMillis();

				String limitYn = SPUtil.getInstance().readString(AtvMore.this,"spu.pn.user", "SPU_K_AD_VIEW_LIMIT_YN", "");
				String adFullScreen = SPUtil.getInstance().getAdFullScreen(AtvMore.this);

				//체크할지 결정
				if((limitYn.equals("Y") || !adFullScreen.equals("Y")) && _adClickTime > 0 && gap < limit){
					String strLimitHumanize = "";
					if(limit >= 60){
						strLimitHumanize = (limit / 60) + "분";
					}else{
						strLimitHumanize = limit + "초";
					}

					Alert.toast(AtvMore.this, "동영상 광고는 " + strLimitHumanize + " 이내 연속으로 시청할 수 없습니다.", 2);
					return;
				}

				// In the non-sequence path isShow stays true, so every tap that passes the
				// cooldown there records a click time.
				boolean isShow = true;
				if(Constants.IS_VIEW_SEQ_AD){

					isShow = _adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.reward);

					// Shows the inactive wording while the ad starts. The runnable posted for 3000
					// ms switches the text back to active.
					setActiveAdTextDisplay(Constants.enum_ad.none, false);

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							setActiveAdTextDisplay(Constants.enum_ad.none, true);
						}
					}, 3000);


				}else{
					_adFullOrgManager.show(getAdSizeInfo());

				}

				//일정시간 지나면 광고 가져와서 준비
				Handler handler = new Handler();
				// 300 ms after the tap, another ad is preloaded if at most one is ready, so the
				// next tap finds one.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						initAdLoad();

					}
				}, 300);
			 

				//광고를 시청했을 경우만
				if(isShow) {
					// The tap time is saved under SPU_K_CLICK_AD_VIEW with commit, so the cooldown
					// holds across restarts of this screen, and init reads it back.
					_adClickTime = System.currentTimeMillis();
					SharedPreferences.Editor editor = getSharedPreferences("spu.pn.user", Context.MODE_PRIVATE).edit();
					editor.putLong("SPU_K_CLICK_AD_VIEW", _adClickTime);
					editor.commit();
				}
 
			}
		});

		_baseCerti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// First an artist is picked, then a day. The item index maps into types: 0 gives
				// today and 1 gives yesterday. Any other index throws inside the try and opens
				// nothing.
				AlertPop alertPop = new AlertPop();
				alertPop._jsonListener = new InterfaceSet.OnClickJsonListener() {
					@Override
					public void onClick(final View view, final int index, final JSONObject _json) {
						if (_json != null) {
							String[] menus = {"오늘", "어제"};
							final String[] types = {"today", "yesterday"};

							Alert alert = new Alert();
							alert._closeListener = new InterfaceSet.OnCloseListener() {
								@Override
								public void onClose(DialogInterface dialog, int which) {
									try {
										String type = types[which];

										int no = CommonUtil.getInteger(_json, "no");
										String name = CommonUtil.getString(_json, "name");
										String url = CommonUtil.getStringUrl(_json, "pic");

										Intent intent = new Intent();
										intent.setClass(AtvMore.this, AtvCertification.class);
										intent.putExtra("EXTRAS_ARTIST_NO", no);
										intent.putExtra("EXTRAS_ARTIST_NAME", name);
										intent.putExtra("EXTRAS_URL", url);
										intent.putExtra("EXTRAS_TYPE", type);
										startActivity(intent);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							};
							alert.showSeletItem(AtvMore.this, menus);
						}
					}
				};
				alertPop.showVoteArtist(AtvMore.this, true, "인증서를 발급할 가수를 선택해주세요", true);
			}
		});

		_baseBlog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the blog page and, without waiting, reports the blog-view mission.
				// AtvMore$51 gets that reply with no progress dialog.
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvWeb.class);
				intent.putExtra("EXTRAS_TYPE", "blog");
				startActivity(intent);

				Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).memberMission_check_mission_view_blog(SPUtil.getInstance().getUserNoEnc(AtvMore.this));
				call.enqueue(new AtvMore$51(AtvMore.this, AtvMore.this, call.toString()));

			}
		});

		_txtMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is computed after the visibility change, so an opened panel reads "닫기"
				// and a closed one reads "더보기".
				_baseMore.setVisibility(_baseMore.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
				_txtMore.setText(_baseMore.getVisibility() == View.GONE ? "더보기" : "닫기");
			}
		});

		_btnArtist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an artist set (artist_no > 0), which == 1 clears it by sending -1 and an
				// empty name, and any other choice opens the picker. Without an artist, the picker
				// opens directly.
				JSONObject jso = SPUtil.getInstance().readJSONObject(AtvMore.this, "spu.pn.user", "SPU_K_USER_INFO");
				if(CommonUtil.getInteger(jso, "artist_no", -1) > 0){
					Alert alert = new Alert();
					alert._closeListener = new InterfaceSet.OnCloseListener() {
						@Override
						public void onClose(DialogInterface dialog, int which) {
							if(which == 1){
								callApi_member_update_favorite_artist(-1, "");
							}else{
								showVoteArtist();
							}
						}
					};
					alert.showAlert(AtvMore.this, "최애 가수를 초기화 하시겠습니까?", true, new String[]{"확인", "취소"});
				}else{
					showVoteArtist();
				}
			}
		});

		_basePay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvPayment.class);
				startActivity(intent);
			}
		});

		_baseShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final AtvMore activity = AtvMore.this;
				// cnt_addVoteTicketShare is -1 until the server count arrives, which still counts
				// as under the cap. The local increment stops reward requests after the count
				// reaches 5 in this session; a refused request shows the server's message.
				if(cnt_addVoteTicketShare < 5){

					// Share rewards use type 2 and review rewards use type 3. The type is passed
					// both to vote_put_ticket_ad and to AtvMore$43.
					String reviewShareYn = SPUtil.getInstance().readString(activity,"spu.pn.sys", "SPU_K_USE_REVIEW_REWARD_YN", "N");
					if(reviewShareYn.equals("Y")){
						Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_put_ticket_ad(SPUtil.getInstance().getUserNoEnc(activity), 2, "");
						call.enqueue(new AtvMore$43(activity, activity, call.toString(), 2));
					}

					// The counter is raised even when rewards are off and no request was sent.
					cnt_addVoteTicketShare++;
				}

				// The click log is sent on every tap, whether or not a reward was requested.
				Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).logClick_add_log(SPUtil.getInstance().getUserNoEnc(activity), "SHARE_000");
				Dialog dialog = CommonUtil.show(activity, null);
				call.enqueue(new AtvMore$46(activity, activity, call.toString(), dialog));

				String rcmdCode = SPUtil.getInstance().readString(AtvMore.this,"spu.pn.sys", "SPU_K_RCMD_CODE", "");

				String shareControl02 = "트로트가 매일 추가되는 마이트롯!\n\n평생 완전 무료!\n\n광고만 봐도 투표권, 포인트 적립!\n\n가장 좋아하는 가수에게 투표하고, 기부도 참여해요!\n\n앱 설치 후 추천인코드 입력시 %dP 지급!!\n\n다른 사람을 초대하면 추가 %dP 지급!!";
				String shareControl03 = "친구야! 이거 대박이다. \n\n이거 함 설치해봐라. 좋아하는 가수 노래도 듣고, 투표하고 기부도 참여할 수 있다.\n\n네가 가입하고 지금 주는 추천인 코드 입력하면 넌 %dP를 받고, 난 소개비 명목으로 %dP를 준데!!\n\n얼른 설치해라. ";
				String shareControl04 = "마이트롯!\n\n노래듣고 응원하며\n내 가수 기부천사 만들기!\n\n앱 설치 후 추천인코드 입력시 %dP 지급!!\n\n다른 사람을 초대하면 추가 %dP 지급!!";
				String shareControl05 = "트로트 좋아하는 사람에게 딱!!\n\n드디어 찾았다!! \n\n앱 설치 후 추천인 코드만 입력하면 %dP!\n다른 분께 소개하면 추가 %dP!";

				String shareYoutubeUrl = "http://www.share.example/ad.php?from=app_gain";
				String [] shareList = new String[]{shareControl02, shareControl03, shareControl04, shareControl05};
				Random random = new Random();
				// nextInt(4) returns 0 to 3, and each of these is a valid index into shareList.
				int idx = random.nextInt(shareList.length);

				if(idx >= shareList.length) idx = shareList.length-1;
				else if(idx <= 0 ) idx = 0;
				String shareControl = shareList[idx];

				// Every template holds exactly two %d slots, and this tail adds two %s slots. The
				// four format arguments below must therefore stay in this order: the two point
				// amounts, then the referral code, then the download link.
				shareControl += "\n\n단 추천인코드를 반드시 입력 바랍니다.\n\n추천인코드 : %s\n\n다운로드 : %s";

				final String shareText = String.format(shareControl, _heart_recommend, _heart_recommend_rcv, rcmdCode, shareYoutubeUrl);
				_shareText = shareText;


				String strMsg = "추천인 코드와 간단한 소개 문구가\n클립보드에 복사되었습니다.\n\n" +
								"SMS, 카카오톡 등을 통해서 지인에게 전달해주세요.\n\n" +
								"초대받은 친구가 '마이트롯'에 가입하면\n두분 모두에게 포인트를 드립니다.\n\n" +
								"(친구 : %dP, 본인 : %dP)";


				// The same two amounts fill the popup, with the friend's share first and the
				// sender's second.
				strMsg = String.format(strMsg, _heart_recommend, _heart_recommend_rcv);

				// A clipboard failure is only logged. The popup below is still shown.
				try {
					ClipboardManager clipboard = (ClipboardManager) AtvMore.this.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("", shareText);
					clipboard.setPrimaryClip(clip);
				}catch(Exception e) {
					e.printStackTrace();
				}
				final Alert alert = new Alert();
				alert._closeListener = new InterfaceSet.OnCloseListener() {
					@Override
					public void onClose(DialogInterface dialog, int which) {
						// which == 1 opens the system share chooser with the saved _shareText. Any
						// exception it throws is logged and not shown to the user.
						if(which == 1) {

							try {
								mediaShareKakaoLink();

							} catch(Exception e) {
								e.printStackTrace();
							}
						}
					}
				};
				alert.showAlert(AtvMore.this, strMsg);
			}
		});

		_baseReview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final AtvMore activity = AtvMore.this;
				// The check uses < 1, so -1 (not loaded) and 0 both send one type-3 request. From
				// 0 the increment reaches 1 and later taps send nothing. From -1 it reaches 0, so
				// one more tap also sends a request.
				if(cnt_addVoteTicketReview < 1){
					String reviewShareYn = SPUtil.getInstance().readString(activity,"spu.pn.sys", "SPU_K_USE_REVIEW_REWARD_YN", "N");
					if(reviewShareYn.equals("Y")){
						Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).vote_put_ticket_ad(SPUtil.getInstance().getUserNoEnc(activity), 3, "");
						call.enqueue(new AtvMore$43(activity, activity, call.toString(), 3));
					}

					cnt_addVoteTicketReview++;
				}

				// The review click is logged on every tap, with its own progress dialog passed to
				// AtvMore$46.
				Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).logClick_add_log(SPUtil.getInstance().getUserNoEnc(activity), "REVIEW_01");
				Dialog dialog = CommonUtil.show(activity, null);
				call.enqueue(new AtvMore$46(activity, activity, call.toString(), dialog));

				openReviewStoreOrApi(false);

			}
		});

		_baseReqVod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both items need a login. Item 0 opens the video request screen with request code
				// 9922, which onActivityResult answers with showPopSearch on RESULT_OK. Item 1
				// opens the inquiry screen without a result.
				boolean isLogin = SPUtil.getInstance().getIsLogin(AtvMore.this);
				if(!isLogin){
					Alert alert = new Alert();
					alert.showAlert(AtvMore.this, "로그인 후에 이용 하실 수 있습니다.");

				}else{
					Alert alert = new Alert();
					alert._closeListener = new InterfaceSet.OnCloseListener() {
						@Override
						public void onClose(DialogInterface dialog, int which) {
							if(which == 0) {
								Intent intent = new Intent();
								intent.setClass(AtvMore.this, AtvMoreReq.class);
								intent.putExtra("EXTRAS_TYPE", "1");
								startActivityForResult(intent, 9922);

							}else if(which == 1) {
								Intent intent = new Intent();
								intent.setClass(AtvMore.this, AtvMoreReq.class);
								intent.putExtra("EXTRAS_TYPE", "2");
								startActivity(intent);
							}
						}
					};
					String[] datas = {"영상 추가 요청", "문의하기"};
					alert.showSeletItem(AtvMore.this, datas);

				}
			}
		});

		_btnChangeNick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the nickname popup redraws from preferences only, with no server call.
				AlertPop alertPop =  new AlertPop();
				alertPop._closeListener = new InterfaceSet.OnCloseListener() {
					@Override
					public void onClose(DialogInterface dialog, int which) {
						setDataBinding();
					}
				};
				alertPop.showChangeNick(AtvMore.this);

			}
		});


		findViewById(R.id.baseNotice).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMoreNotice.class);
				intent.putExtra("EXTRAS_TYPE", "notice");
				startActivity(intent);
			}
		});

		findViewById(R.id.baseFaq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMoreNotice.class);
				intent.putExtra("EXTRAS_TYPE", "faq");
				startActivity(intent);
			}
		});

		findViewById(R.id.baseMoreApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final AtvMore activity = AtvMore.this;

				// The click is logged and the store search opens at once, without waiting for the
				// log reply.
				Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).logClick_add_log(SPUtil.getInstance().getUserNoEnc(activity), "MORE_APP");
				Dialog dialog = CommonUtil.show(activity, null);
				call.enqueue(new CustomJsonHttpResponseHandler(activity, call.toString()) {
					@Override
					public void onFailure(Call<JsonObject> call, Throwable t) {
						CommonUtil.dismiss(dialog);
					}

					@Override
					public void onResponse(int status, String message, JSONObject jso) {
						CommonUtil.dismiss(dialog);

					}
				});

				Uri uri = Uri.parse("https://play.google.com/store/search?q=pub:ExampleDev&c=apps");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);

			}
		});

		findViewById(R.id.baseFavorite).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the like list with the same "faq" type extra the FAQ entry uses.
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvLike.class);
				intent.putExtra("EXTRAS_TYPE", "faq");
				startActivity(intent);
			}
		});

		findViewById(R.id.baseAgree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvWeb.class);
				intent.putExtra("EXTRAS_TYPE", "agree");
				startActivity(intent);
			}
		});

		findViewById(R.id.baseLevel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMoreLevel.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.baseVoteHistory).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMoreVote.class);
				intent.putExtra("EXTRAS_TYPE", "get");
				startActivity(intent);
			}
		});

		findViewById(R.id.basePointHistory).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMorePoint.class);
				intent.putExtra("EXTRAS_TYPE", "get");
				startActivity(intent);
			}
		});

		findViewById(R.id.baseVoteRank).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMoreRankVote.class);
				intent.putExtra("EXTRAS_TYPE", "use");
				startActivity(intent);
			}
		});

		findViewById(R.id.basePointRank).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMoreRank.class);
				intent.putExtra("EXTRAS_TYPE", "use");
				startActivity(intent);
			}
		}); 

		findViewById(R.id.btnAuth).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the phone popup closes, the member is reloaded from the server, which
				// redraws the screen and refreshes the draw list.
				AlertPop alertPop =  new AlertPop();
				alertPop._closeListener = new InterfaceSet.OnCloseListener() {
					@Override
					public void onClose(DialogInterface dialog, int which) {
						callApi_member_get_by_no(); 
					}
				};
				alertPop.showAuthPhone(AtvMore.this);
			}
		});

		findViewById(R.id.basePromo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMorePromo.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.baseVersion).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoStore();
			}
		}); 

		findViewById(R.id.baseSettingAlram).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AtvMore.this, AtvMoreAlramSet.class);
				startActivity(intent);
			}
		}); 

		findViewById(R.id.basePuzzle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The puzzle needs a chosen artist name and stops with an alert otherwise.
				JSONObject jso = SPUtil.getInstance().readJSONObject(AtvMore.this, "spu.pn.user", "SPU_K_USER_INFO");
				String artistName = CommonUtil.getString(jso, "artist_name");
				if(FormatUtil.isNullorEmpty(artistName)){
					Alert alert = new Alert();
					alert.showAlert(AtvMore.this, "최애 가수를 먼저 선택해주세요.");
					return;
				}


				// An interstitial goes first only when the active manager has an ad to show and
				// boardEnterCnt is a multiple of mod. Example: with mod 3, count 6 shows the ad
				// first and count 7 opens the page directly.
				int boardEnterCnt = SPUtil.getInstance().getBoardEnterCount(AtvMore.this);
				int mod = SPUtil.getInstance().getRepeatPpomkkiAd(AtvMore.this);

				if(Constants.IS_VIEW_SEQ_AD && _adFullManager != null && _adFullManager.canShowAdCount_Interstitial(true) > 0 && boardEnterCnt % mod == 0){
					_adFullManager.setOnAdCompleteMissionListener(new InterfaceSet.OnAdCompleteListener() {
						@Override
						public void onAdClose() {
							// The listener clears itself before opening the page, so a later ad
							// close does not open the puzzle again.
							_adFullManager.setOnAdCompleteMissionListener(null);

							Intent intent = new Intent();
							intent.setClass(AtvMore.this, AtvWeb.class);
							intent.putExtra("EXTRAS_TYPE", "puzzle");
							startActivity(intent);
						}
					});
					_adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.full);

				}else if(!Constants.IS_VIEW_SEQ_AD && _adFullOrgManager != null && _adFullOrgManager.canShowAdCount_Interstitial(true) > 0 && boardEnterCnt % mod == 0){
					_adFullOrgManager._onAdCompleteMissionListener = new InterfaceSet.OnAdCompleteListener(){
						@Override
						public void onAdClose() {
							_adFullOrgManager._onAdCompleteMissionListener = null;

							Intent intent = new Intent();
							intent.setClass(AtvMore.this, AtvWeb.class);
							intent.putExtra("EXTRAS_TYPE", "puzzle");
							startActivity(intent);
						}
					};
					_adFullOrgManager.showAdOrder_Interstitial();

				}else{
					Intent intent = new Intent();
					intent.setClass(AtvMore.this, AtvWeb.class);
					intent.putExtra("EXTRAS_TYPE", "puzzle");
					startActivity(intent);
				}
			}
		});

		findViewById(R.id.basePuzzleRank).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 
				// Same ad rule as the puzzle entry, without the artist check. The rank screen
				// opens after the ad closes, or at once.
				int boardEnterCnt = SPUtil.getInstance().getBoardEnterCount(AtvMore.this);
				int mod = SPUtil.getInstance().getRepeatPpomkkiAd(AtvMore.this);

				if(Constants.IS_VIEW_SEQ_AD && _adFullManager != null && _adFullManager.canShowAdCount_Interstitial(true) > 0 && boardEnterCnt % mod == 0){
					_adFullManager.setOnAdCompleteMissionListener(new InterfaceSet.OnAdCompleteListener() {
						@Override
						public void onAdClose() {
							_adFullManager.setOnAdCompleteMissionListener(null);

							Intent intent = new Intent();
							intent.setClass(AtvMore.this, AtvPuzzleRank.class);
							startActivity(intent);
						}
					});
					_adFullManager.initAd_Only_Interstitial_Sequence(true, Constants.enum_ad_type.full);

				}else if(!Constants.IS_VIEW_SEQ_AD && _adFullOrgManager != null && _adFullOrgManager.canShowAdCount_Interstitial(true) > 0 && boardEnterCnt % mod == 0){
					_adFullOrgManager._onAdCompleteMissionListener = new InterfaceSet.OnAdCompleteListener(){
						@Override
						public void onAdClose() {
							_adFullOrgManager._onAdCompleteMissionListener = null;

							Intent intent = new Intent();
							intent.setClass(AtvMore.this, AtvPuzzleRank.class);
							startActivity(intent);
						}
					};
					_adFullOrgManager.showAdOrder_Interstitial();

				}else{
					Intent intent = new Intent();
					intent.setClass(AtvMore.this, AtvPuzzleRank.class);
					startActivity(intent);
				}
			}
		});
	}

	// 추천인 코드 입력
	private void showInputRcmd() {
		// Allowed only with a phone number or with login type N or K, and only while put_rcmd_code
		// is empty. AtvMore$41 receives the input popup's close.
		JSONObject jsoUser = SPUtil.getInstance().readJSONObject(AtvMore.this, "spu.pn.user", "SPU_K_USER_INFO");
		String phone = CommonUtil.getString(jsoUser, "phone");
		String lt = CommonUtil.getString(jsoUser, "login_type");
		if(FormatUtil.isNullorEmpty(phone) && !lt.equals("N") && !lt.equals("K") ){
			Alert alert = new Alert();
			alert.showAlert(AtvMore.this, "핸드폰 인증 혹은 SNS 계정 연결 후에 이용 하실 수 있습니다.");

		// 이미 추천인 입력 한 경우
		}else if(!FormatUtil.isNullorEmpty(CommonUtil.getString(jsoUser, "put_rcmd_code"))){
			Alert alert = new Alert();
			alert.showAlert(AtvMore.this, "추천인 코드를 이미 등록 하셨습니다.");

		// 추천인 코드 입력
		}else{
			AlertPop alertPop =  new AlertPop();
			alertPop._closeListener = new AtvMore$41(AtvMore.this);
			alertPop.showInputRcmd(AtvMore.this);

		}
	}

	// 초대 문구 공유: the system share chooser takes the place of KakaoLink.
	public void mediaShareKakaoLink() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// _shareText is empty until a share tap sets it, and this method sends whatever it holds.
		sendIntent.putExtra(Intent.EXTRA_TEXT, _shareText);
		startActivity(Intent.createChooser(sendIntent, "친구에게 공유하기"));
	}

	// 최애 가수 선택
	private void showVoteArtist() {
		// Only login type A without a phone is refused. Other types may pick without a phone.
		JSONObject jsoUser = SPUtil.getInstance().readJSONObject(AtvMore.this, "spu.pn.user", "SPU_K_USER_INFO");
		String loginType = CommonUtil.getString(jsoUser, "login_type");
		String phone = CommonUtil.getString(jsoUser, "phone");
		if(loginType.equals("A") && FormatUtil.isNullorEmpty(phone)){
			Alert alert = new Alert();
			alert.showAlert(AtvMore.this, "핸드폰 인증 혹은 네이버/카카오톡 연결 후에 이용해주세요.");
		}else{
			AlertPop alertPop = new AlertPop();
			alertPop._jsonListener = new InterfaceSet.OnClickJsonListener() {
				@Override
				public void onClick(View view, int index, JSONObject json) {
					// A null json means no artist was picked, and nothing is sent.
					if(json != null){
						callApi_member_update_favorite_artist(CommonUtil.getInteger(json, "no"), CommonUtil.getString(json, "name"));
					}
				}
			};
			alertPop.showVoteArtist(AtvMore.this, true, "", false);
		}
	}

	private void callApi_member_update_favorite_artist(int artistNo, String artistName) {
		// artistNo -1 with an empty name clears the favourite. artistName is passed to AtvMore$49
		// along with the progress dialog.
		Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).member_update_favorite_artist(SPUtil.getInstance().getUserNoEnc(this), artistNo);
		Dialog dialog = CommonUtil.show(this, null);
		call.enqueue(new AtvMore$49(this, this, call.toString(), dialog, artistName));
	}

	// Owned item (sku) from memberItem_get_all.
	public boolean isSKU(String sku) {
		// An exact string match. It answers false while the list is empty, as it is right after
		// init resets it.
		return _myItemList.contains(sku);
	}

	// 투표권 구매창 오픈: purchases are made on the payment screen, so the popup leads there.
	public void showPopPickBuy(int no, String name) {
		// Only which == 1 opens the payment screen. name leads the confirmation message.
		Alert alert = new Alert();
		alert._closeListener = new InterfaceSet.OnCloseListener() {
			@Override
			public void onClose(DialogInterface dialog, int which) {
				if(which == 1){
					Intent intent = new Intent();
					intent.setClass(AtvMore.this, AtvPayment.class);
					startActivity(intent);
				}
			}
		};
		alert.showAlert(this, name + "\n\n상품 결제 화면으로 이동하시겠습니까?", false, new String[]{"확인", "취소"});
	}

	@Override
	public void onResume() {
		// Each return to this screen reloads the member. Any exception in this block is swallowed,
		// so initTimer below still runs.
		super.onResume();

		try {
			callApi_member_get_by_no();


			if (_txtNoticeNew != null) {
				// Example: latest 12 with viewed 10 shows the new badge, and equal numbers hide
				// it. Both default to 0, so no badge shows until a notice number is stored.
				int latestNoticNo = getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_LASTEST_NOTICE_NO", 0);
				int latestNoticNoViewed = getSharedPreferences("spu.pn.sys", Context.MODE_PRIVATE).getInt("SPU_K_LASTEST_NOTICE_NO_VIEWED", 0);
				if (latestNoticNo > latestNoticNoViewed) {
					_txtNoticeNew.setVisibility(View.VISIBLE);

				} else {
					_txtNoticeNew.setVisibility(View.GONE);
				}

			}

		} catch (Exception e) {
		}

		// Rebuilds only the timers that onPause set to null.
		initTimer();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Once the timers are nulled, a delayed start that runs after this finds null and does
		// nothing, and the next initTimer builds fresh ones.
		if(_timer != null){
			_timer.cancel();
			_timer = null;
		}

		if(_timerAd != null){
			_timerAd.cancel();
			_timerAd = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Same teardown as onPause, covering a destroy that happens without a prior pause.
		if(_timer != null){
			_timer.cancel();
			_timer = null;
		}

		if(_timerAd != null){
			_timerAd.cancel();
			_timerAd = null;
		}
	}

	public final void setDataBinding() {

		// Everything is drawn from cached preferences with no network call, so this can run in
		// init and again after any server refresh that saved new user data.
		JSONObject jsoUser = SPUtil.getInstance().readJSONObject(this, "spu.pn.user", "SPU_K_USER_INFO");
		String loginType =  CommonUtil.getString(jsoUser, "login_type");
		String phone = CommonUtil.getString(jsoUser, "phone");
		String rcmdCode = SPUtil.getInstance().readString(this,"spu.pn.sys", "SPU_K_RCMD_CODE", "");

		int vodCount = CommonUtil.getInteger(jsoUser, "vod_cnt");
		int vodSecond = CommonUtil.getInteger(jsoUser, "vod_time");
		int lv = CommonUtil.getInteger(jsoUser, "lv", 0);
		String artistName = CommonUtil.getString(jsoUser, "artist_name");
		int artistPanCount = CommonUtil.getInteger(jsoUser, "artist_pan_count", 0);


		// A blank artist name shows the "pick an artist" prompt and a plain star-room label.
		if(!FormatUtil.isNullorEmpty(artistName)) {
			String strFormat = "%s, 팬 : %s명";
			strFormat = String.format(strFormat, artistName, FormatUtil.toPriceFormat(artistPanCount));
			_txtArtist.setText(strFormat);

			_txtStarRoom.setText(artistName + " 별방 입장");
		}else{
			_txtArtist.setText("최애 가수를 선택해주세요.");
			_txtStarRoom.setText("별방 입장");
		}

		String email = CommonUtil.getString(jsoUser, "email");
 
		_txtEmail.setText(email);
		_txtPhone.setText(FormatUtil.isNullorEmpty(phone) ? "미인증 상태입니다." : phone);
 
		_txtEmail.setVisibility(View.VISIBLE);
		// The email row keeps only for login types K and N, each with its own icon. Every other
		// type hides it.
		if(loginType.equals("K")){
			_txtEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ktalk, 0, 0, 0);

		}else if(loginType.equals("N")){
			_txtEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_naver, 0, 0, 0);

		}else{
			_txtEmail.setVisibility(View.GONE);

		}

		// _baseLogin is hidden for types E, A, K and N. For any other type, neither it nor _imgSns
		// is changed here.
		if(loginType.equals("E") || loginType.equals("A")){
			_imgSns.setVisibility(View.GONE);
			_baseLogin.setVisibility(View.GONE);

		}else if(loginType.equals("K") || loginType.equals("N")){
			_baseLogin.setVisibility(View.GONE);

			if(loginType.equals("N"))
				_imgSns.setImageResource(R.drawable.ic_naver);
			if(loginType.equals("K"))
				_imgSns.setImageResource(R.drawable.ic_ktalk);
			_imgSns.setVisibility(View.VISIBLE);

		}

		// vod_time is in seconds. Example: 3725 gives hour 3725 / 3600 = 1 and min (3725 / 60) %
		// 60 = 2.
		int hour = vodSecond / 3600;
		int min = (vodSecond / 60) % 60;


		_txtNick.setText(CommonUtil.getString(jsoUser, "nick"));

		String lvLabel = "Lv." + CommonUtil.getString(jsoUser, "lv");
		_txtLevel.setText(lvLabel);
		_txtExpStart.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "lv_pnt")));
		_txtExpEnd.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "exp_end")));

		_txtPlayCount.setText(vodCount + "회");
		_txtPlayTime.setText(FormatUtil.twoNumber(hour) + "시간 " + FormatUtil.twoNumber(min) + "분");

		_txtVoteCount.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "vote_cnt")) + "장");
		_txtVotedCount.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "voted_cnt")) + "장");
		_txtBoardCount.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "board_write_cnt")) + "회");

		_txtLikeGutCount.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "get_like_cnt")) + "회");
		_txtLikePutCount.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "put_like_cnt")) + "회");

		_txtPoint.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "point")) + " P");
		_txtPointGet.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "point_get")) + " P");
		_txtPointUse.setText(FormatUtil.toPriceFormat(CommonUtil.getString(jsoUser, "point_use")) + " P");

		// The star room and blog entries follow the same board-open check as the video-ad panel.
		if(SPUtil.getInstance().isAvailableBoard(this)) {
			_baseStarRoom.setVisibility(View.VISIBLE);
			_baseBlog.setVisibility(View.VISIBLE);
		}else{
			_baseStarRoom.setVisibility(View.GONE);
			_baseBlog.setVisibility(View.GONE);
		}
	}

	public final void callApi_member_get_by_no() {

		// On status 0 the data is saved as the cached user before redrawing, because
		// setDataBinding reads from preferences. The draw list is requested after any response
		// status. A failure ends the chain silently.
		Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).member_get_by_no(SPUtil.getInstance().getUserNoEnc(this));
		call.enqueue(new CustomJsonHttpResponseHandler(this, call.toString()) {
			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {

			}

			@Override
			public void onResponse(int status, String message, JSONObject jso) {
				JSONObject data = CommonUtil.getJSONObject(jso, "data");

				if (status == 0) {
					SPUtil.getInstance().setUserInfo(AtvMore.this, data);
					setDataBinding();
				}

				callApi_ppobkki_get_list();
			}
		});
	}

	private void  callApi_ppobkki_get_list() {
		Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_get_list(SPUtil.getInstance().getUserNoEnc(this));
		// AtvMore$55 gets the draw-list reply with no progress dialog.
		call.enqueue(new AtvMore$55(this, this, call.toString()));


	}

	/**
	 * The draw panel shows only while the board is open and full-screen ads are "Y", the same rule
	 * init() applies.
	 */
	public void setEventBoardVisible() {
		if(SPUtil.getInstance().isAvailableBoard(this) && SPUtil.getInstance().getAdFullScreen(this).equals("Y")){
			_baseEventPP.setVisibility(View.VISIBLE);
		}else{
			_baseEventPP.setVisibility(View.GONE);
		}
	}

	/**
	 * After the time-cheat ad: moves the draw wait forward, then reloads the member (which also
	 * reloads the draw list).
	 */
	public void callApi_member_recharge() {
		Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).ppobkki_run_time_cheat(SPUtil.getInstance().getUserNoEnc(this));
		// The progress dialog goes to AtvMore$52 together with the call.
		Dialog dialog = CommonUtil.show(this, null);
		call.enqueue(new AtvMore$52(this, this, call.toString(), dialog));
	}

	/**
	 * Receives the data of a member-groups reply (AtvMore$53). No screen here shows member groups,
	 * so nothing is kept.
	 */
	public void callApi_member_joined_groups_info(JSONObject data) {
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// Request code 9922 comes from the video request item. Only RESULT_OK opens the search
		// popup.
		if(9922 == requestCode){
			if(resultCode == RESULT_OK) {

				showPopSearch();

			}
		}else if(_enum_action_result_type == enum_action_result_type.kakao){

		}else if(_enum_action_result_type == enum_action_result_type.naver){
			super.onActivityResult(requestCode, resultCode, data);
		}else{
			super.onActivityResult(requestCode, resultCode, data);

		}

		// The reset runs after every result, whichever branch was taken.
		_enum_action_result_type = enum_action_result_type.none;
	}

	public final void initAdLoad(){
		// Preloads only when the active manager has at most one ad ready. Example: canShowAdCount
		// 2 skips, while 1 or 0 loads. A null manager skips.
		if(Constants.IS_VIEW_SEQ_AD && _adFullManager != null){
			if(_adFullManager.canShowAdCount() <= 1)
				_adFullManager.initAd_Only_Interstitial_Sequence(false, Constants.enum_ad_type.none);

		}else if(!Constants.IS_VIEW_SEQ_AD && _adFullOrgManager != null){
			if(_adFullOrgManager.canShowAdCount() <= 1) {
				_adFullOrgManager.initAd(Constants.enum_ad.none);

			}

		}
	}

	public final void initTimer(){
		if(_timer == null){
			 // 14,400,000 ms is 4 hours of ticks every 20,000 ms, so at most 720 ticks. Each tick
			 // preloads only while the video-ad panel is visible.
			 _timer = new CountDownTimer(14400000, 20000){

				public void onTick(long millisUntilFinished){
					if(_baseAd.getVisibility() == View.VISIBLE){

						int adCount = -1;

						if(Constants.IS_VIEW_SEQ_AD && _adFullManager != null){
							adCount = _adFullManager.canShowAdCount();

						}

						if(!Constants.IS_VIEW_SEQ_AD && _adFullOrgManager != null){
							adCount = _adFullOrgManager.canShowAdCount();
						}

						initAdLoad();
					}

				}

				public void onFinish(){

				}
			};

			 // Starts 5 s after being built, and only if onPause has not nulled the timer by then.
			 new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(_timer != null)
						_timer.start();
				}
			}, 5000);
		}

		if(_timerAd == null){
			// Ticks every second for up to 4 hours and starts 1 s after being built, on the same
			// null guard.
			_timerAd = new CountDownTimer(14400000, 1000){

				public void onTick(long millisUntilFinished){
					try{
						String strDesc = "";
						// _diff counts seconds down by one per tick. Example: 3725 shows 01:02:05,
						// since 3725 / 3600 = 1, (3725 / 60) % 60 = 2 and 3725 % 60 = 5. At 0 or
						// below, the ready message shows instead.
						if(_diff > 0) {
							int h = (int) (_diff / 3600);
							int m = (int) ((_diff / 60) % 60);
							int s = (int) (_diff % 60);

							String strFormat = "남은 시간 : <font color='red'>%02d:%02d:%02d</font>";
							strDesc = String.format(strFormat, h, m, s);

						}else{
							strDesc = "<font color='red'>지금 바로 뽑을 수 있어요!!!</font>";
						}

						_txtRemainTimePP.setText(Html.fromHtml(strDesc));
						_txtRemainTimePP.setVisibility(View.VISIBLE);

						_diff--;

					}catch(Exception e){
						e.printStackTrace();
					}

					// The redraw runs every second, so the remaining cooldown in the ad
					// description counts down live.
					setActiveAdTextDisplay(Constants.enum_ad.none, true);
				}

				public void onFinish(){

				}
			};

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(_timerAd != null)
						_timerAd.start();
				}
			}, 1000);

		}
	}

	public final void setActiveAdTextDisplay(Constants.enum_ad adName, boolean isActive){
		// Returns early when the active manager is null, and leaves both texts as they were.
		if(Constants.IS_VIEW_SEQ_AD && _adFullManager == null){
			return;

		}else if(!Constants.IS_VIEW_SEQ_AD && _adFullOrgManager == null) {
			return;

		}


		int adCount = -1;

		if(Constants.IS_VIEW_SEQ_AD){
			adCount = _adFullManager.canShowAdCount();

		}else{
			adCount = _adFullOrgManager.canShowAdCount();

		}


		String strDescRemain = "";

		// Active with an ad ready shows the reward in red. When either amount is not positive, the
		// ticket count falls back to getAmountTicketAd and the point figure is left out. The
		// inactive text always uses getAmountTicketAd together with _point_amount.
		if(isActive && adCount > 0){

			if(_amount_ticket_ad > 0 && _point_amount > 0 ){
				strDescRemain = "동영상 광고를 시청하고<br><font color='red'>" + "투표권 "+ _amount_ticket_ad +"장</font>과 <font color='red'> 포인트 " + FormatUtil.toPriceFormat(_point_amount) + "P</font>를 받으세요";
			}else{
				strDescRemain = "동영상 광고를 시청하고<br><font color='red'>" +"투표권 " + SPUtil.getInstance().getAmountTicketAd(this) + "장</font>과 <font color='red'>포인트</font>를 받으세요";
			}

		// 광고가 없거나 비활성인 경우
		}else{
			strDescRemain = "동영상 광고를 시청하고<br>투표권 " + SPUtil.getInstance().getAmountTicketAd(this) + "장과 포인트 " + FormatUtil.toPriceFormat(_point_amount) + "P를 받으세요";

		}

		long adGap = getAdGap();
		long limit = SPUtil.getInstance().getClickAdViewGap(this);

		String resultStr01 = "";
		String limitYn = SPUtil.getInstance().readString(this,"spu.pn.user", "SPU_K_AD_VIEW_LIMIT_YN", "");
		String adFullScreen = SPUtil.getInstance().getAdFullScreen(this);
		//체크할지 결정
		if(!limitYn.equals("Y") && adFullScreen.equals("Y") ){

			resultStr01 = "동영상 광고";

		}else{

			// limit is in seconds. 300 gives (5분당 1회 가능) and 45 gives (45초당 1회 가능). With adGap 120
			// and limit 300, ", 180초 전" is appended.
			long limitHour = limit / 60;
			if(limitHour >= 1){
				resultStr01 = String.format("동영상 광고<font color='gray'>(%d분당 1회 가능)</font>", limit / 60);

			}else{
				resultStr01 = String.format("동영상 광고<font color='gray'>(%d초당 1회 가능)</font>", limit);

			}


			// adGap 0 means no recorded tap, so no remaining time is appended.
			if(adGap > 0){

				if(adGap < limit){
					long remain = limit - adGap;
					resultStr01 = resultStr01 + ", " + remain + "초 전";
				}

			}
		}

		// 최종 문구 설정
		Spanned spn01 = Html.fromHtml(resultStr01);
		_txtAdDesc01.setText(spn01);

		if(!FormatUtil.isNullorEmpty(strDescRemain)) {
			Spanned spn02 = Html.fromHtml(strDescRemain);
			_txtAdDesc02.setText(spn02);
		}
	}

	public final long getAdGap(){
		// Seconds since the last video-ad tap, or 0 when none is recorded (_adClickTime 0 or -1).
		// Example: a tap 125,400 ms ago gives 125 after integer division.
		long gap = -1;

		// 최초 값이면 가능
		if(_adClickTime < 1){
			gap = 0;

		// 값 차이
		}else{
			gap = (System.currentTimeMillis() - _adClickTime) / 1000;
		}

		return gap;
	}

	/**
	 * Only REVIEW and SHARE_000 update a counter. A missing cnt stores 0, which ends the -1 "not
	 * loaded" state. A failure only closes the dialog and leaves the counters as they were.
	 */
	public final void callApi_logClick_my_action_info(String goodsCode){
		Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).logClick_my_action_info(SPUtil.getInstance().getUserNoEnc(this), goodsCode);
		Dialog dialog = CommonUtil.show(this, null);
		call.enqueue(new CustomJsonHttpResponseHandler(this, call.toString()) {
			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				CommonUtil.dismiss(dialog);

			}

			@Override
			public void onResponse(int status, String message, JSONObject jso) {
				CommonUtil.dismiss(dialog);

				JSONObject data = CommonUtil.getJSONObject(jso, "data");
				int cnt = CommonUtil.getInteger(data, "cnt", 0);

				if(goodsCode.equals("REVIEW")){
					cnt_addVoteTicketReview = cnt;
				}

				if(goodsCode.equals("SHARE_000")){
					cnt_addVoteTicketShare = cnt;
				}
			}
		});

	}
}
