/*
 * Keeps the app's saved values in two preference files through the readX/writeX helpers: login
 * data and server settings in "spu.pn.sys", and the member record plus a few per-member settings
 * in "spu.pn.user". Server settings arrive through setAppConfig, which copies into storage only
 * the keys the config actually contains. Each getter returns a fixed fallback (0, "", "N", 1 or
 * null) when nothing has been stored. The two item flags are read from storage once and then
 * answered from memory, and the one getInstance object is shared by every caller, so those caches
 * are shared too.
 */
package com.solvira.mytrot_gain.util;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 앱 저장값 (싱글톤). 회원/로그인 정보, 서버 설정(config_info), 광고 보상량, 보유 아이템.
 * 파일: "spu.pn.user" (회원별 값), "spu.pn.sys" (앱 값).
 */
public class SPUtil extends SPUtilBase {

    /**
     * There is one shared instance, so the item caches below are seen by every caller.
     */
    private static SPUtil _instance;

    //보유 아이템 캐시 (-1: 아직 읽지 않음, 0: 없음, 1: 있음)
    public int _isHaveAdRemoveItem = -1;
    /**
     * This is filled on the first getIsHaveBoosterItem call and then never reread, so a later
     * change to the stored value is not seen until the field is set back to -1.
     */
    public int _isHaveBoosterItem = -1;

    public static SPUtil getInstance() {
        // The instance is created on first use, and later calls return the same object.
        if (_instance == null) _instance = new SPUtil();
        return _instance;
    }

    //로그인 정보
    public int getUserNo(Context context) {
        // Returns 0 when no member number has been stored.
        return readInt(context, "spu.pn.sys", "SPU_K_USER_NUMBER", 0);
    }

    public String getUserNoEnc(Context context) {
        // This value is sent as the member key in API calls such as member_get_by_no; it is empty
        // when nothing is stored.
        return readString(context, "spu.pn.sys", "SPU_K_USER_NO_ENC", "");
    }

    public boolean getIsLogin(Context context) {
        return readBoolean(context, "spu.pn.sys", "SPU_K_IS_LOGIN", false);
    }

    //회원 정보 (없으면 null)
    public JSONObject getUserInfo(Context context) {
        // This lives in the user file, unlike the login values, which live in the sys file.
        return readJSONObject(context, "spu.pn.user", "SPU_K_USER_INFO");
    }

    //회원 정보 저장 (null 이면 저장하지 않는다)
    public void setUserInfo(Context context, JSONObject userInfo) {
        // A null, such as a response without "data", leaves the previously stored member in place
        // instead of erasing it.
        if (userInfo == null) return;
        writeJSONObject(context, "spu.pn.user", "SPU_K_USER_INFO", userInfo);
    }

    //서버 설정 저장. config_info 에 있는 값만 쓴다.
    public void setAppConfig(Context context, JSONObject config_info) {
        // Each key is written only when config_info has it, so a partial config keeps the older
        // values of absent keys. For example, {repeat_ppomkki_ad: 3} changes only that one value.
        if (config_info == null) return;

        //광고
        if (config_info.has("ad_full_screen")) writeString(context, "spu.pn.sys", "SPU_K_AD_FULL_SCREEN", CommonUtil.getString(config_info, "ad_full_screen"));
        if (config_info.has("use_cauly_yn")) writeString(context, "spu.pn.sys", "SPU_K_USE_CAULY_YN", CommonUtil.getString(config_info, "use_cauly_yn"));
        if (config_info.has("use_wad_yn")) writeString(context, "spu.pn.sys", "SPU_K_USE_WAD_YN", CommonUtil.getString(config_info, "use_wad_yn"));
        if (config_info.has("vote_ad_info")) writeJSONObject(context, "spu.pn.sys", "SPU_K_VOTE_AD_INFO", CommonUtil.getJSONObject(config_info, "vote_ad_info"));
        if (config_info.has("ad_banner_full_list")) writeJSONArray(context, "spu.pn.sys", "SPU_K_AD_BANNER_FULL_LIST", CommonUtil.getJSONArray(config_info, "ad_banner_full_list"));
        if (config_info.has("banner_list")) writeJSONArray(context, "spu.pn.sys", "SPU_K_BANNER_LIST", CommonUtil.getJSONArray(config_info, "banner_list"));
        if (config_info.has("ad_seq_full_array")) writeJSONArray(context, "spu.pn.sys", "SPU_K_AD_SEQ_FULL_ARRAY", CommonUtil.getJSONArray(config_info, "ad_seq_full_array"));
        if (config_info.has("ad_seq_reward_array")) writeJSONArray(context, "spu.pn.sys", "SPU_K_AD_SEQ_REWARD_ARRAY", CommonUtil.getJSONArray(config_info, "ad_seq_reward_array"));
        // A value that is present but not a number stores the fallback 1, and getRepeatPpomkkiAd
        // clamps anything below 1 on read.
        if (config_info.has("repeat_ppomkki_ad")) writeInt(context, "spu.pn.sys", "SPU_K_REPEAT_PPOMKKI_AD", CommonUtil.getInteger(config_info, "repeat_ppomkki_ad", 1));
        if (config_info.has("click_ad_view_gap")) writeInt(context, "spu.pn.sys", "SPU_K_CLICK_AD_VIEW_GAP", CommonUtil.getInteger(config_info, "click_ad_view_gap", 0));
        // This is written to the user file, as are ad_remove_info and board_promo_info; the other
        // config keys go to the sys file.
        if (config_info.has("ad_view_limit_yn")) writeString(context, "spu.pn.user", "SPU_K_AD_VIEW_LIMIT_YN", CommonUtil.getString(config_info, "ad_view_limit_yn"));
        if (config_info.has("ad_coupang_yn")) writeString(context, "spu.pn.sys", "SPU_K_AD_COUPANG_YN", CommonUtil.getString(config_info, "ad_coupang_yn"));
        if (config_info.has("ad_remove_info")) writeJSONObject(context, "spu.pn.user", "SPU_K_AD_REMOVE_INFO", CommonUtil.getJSONObject(config_info, "ad_remove_info"));

        //게시판, 로그인, 보상, 공지
        if (config_info.has("available_board_level")) writeInt(context, "spu.pn.sys", "SPU_K_AVAILABLE_BOARD_LEVEL", CommonUtil.getInteger(config_info, "available_board_level", 0));
        if (config_info.has("login_naver_yn")) writeString(context, "spu.pn.sys", "SPU_K_LOGIN_NAVER_YN", CommonUtil.getString(config_info, "login_naver_yn"));
        if (config_info.has("use_review_reward_yn")) writeString(context, "spu.pn.sys", "SPU_K_USE_REVIEW_REWARD_YN", CommonUtil.getString(config_info, "use_review_reward_yn"));
        if (config_info.has("use_promotion_yn")) writeString(context, "spu.pn.sys", "SPU_K_USE_PROMOTION_YN", CommonUtil.getString(config_info, "use_promotion_yn"));
        if (config_info.has("lastest_notice_no")) writeInt(context, "spu.pn.sys", "SPU_K_LASTEST_NOTICE_NO", CommonUtil.getInteger(config_info, "lastest_notice_no", 0));
        if (config_info.has("board_promo_info")) writeJSONObject(context, "spu.pn.user", "SPU_K_BOARD_PROMO_INFO", CommonUtil.getJSONObject(config_info, "board_promo_info"));
    }

    //전면 광고 사용 "Y"/"N"
    public String getAdFullScreen(Context context) {
        // Returns "N" when ad_full_screen has never been received.
        return readString(context, "spu.pn.sys", "SPU_K_AD_FULL_SCREEN", "N");
    }

    public String getUseCaulyYn(Context context) {
        return readString(context, "spu.pn.sys", "SPU_K_USE_CAULY_YN", "N");
    }

    public String getUseWadYn(Context context) {
        return readString(context, "spu.pn.sys", "SPU_K_USE_WAD_YN", "N");
    }

    //광고 연속 시청 제한 "Y"
    public String getAdViewLimitYn(Context context) {
        // The fallback here is "" rather than "N", and the value is read from the user file,
        // matching where setAppConfig writes it.
        return readString(context, "spu.pn.user", "SPU_K_AD_VIEW_LIMIT_YN", "");
    }

    //{google_full_screen, google_reward, unity_ads}, 없으면 null
    public JSONObject getVoteAdInfo(Context context) {
        return readJSONObject(context, "spu.pn.sys", "SPU_K_VOTE_AD_INFO");
    }

    //자체 전면 광고 목록 (없으면 빈 배열)
    public JSONArray getAdBannerFullList(Context context) {
        return readJSONArray(context, "spu.pn.sys", "SPU_K_AD_BANNER_FULL_LIST");
    }

    //몇 번에 한 번 자체 광고/뽑기 광고를 보일지. 나눗셈에 쓰이므로 1 이상
    public int getRepeatPpomkkiAd(Context context) {
        int repeat = readInt(context, "spu.pn.sys", "SPU_K_REPEAT_PPOMKKI_AD", 1);
        // For example, a stored 0 or -2 returns 1, while a stored 3 returns 3.
        return repeat < 1 ? 1 : repeat;
    }

    //동영상 광고 연속 시청 간격 (초)
    public long getClickAdViewGap(Context context) {
        // The value is stored as an int and widened to long; it is 0 when unset.
        return readInt(context, "spu.pn.sys", "SPU_K_CLICK_AD_VIEW_GAP", 0);
    }

    //광고 1회 보상 투표권 수
    public int getAmountTicketAd(Context context) {
        // setAppConfig never writes this key; only setAdTicketAmount does. The fallback is 1.
        return readInt(context, "spu.pn.sys", "SPU_K_AD_TICKET_AMOUNT", 1);
    }

    public void setAdTicketAmount(Context context, int amount) {
        writeInt(context, "spu.pn.sys", "SPU_K_AD_TICKET_AMOUNT", amount);
    }

    //광고 1회 보상 포인트
    public void setAdPointAmount(Context context, Float amount) {
        writeFloat(context, "spu.pn.sys", "SPU_K_AD_POINT_AMOUNT", amount);
    }

    //게시판(응원, VS) 이용 가능 레벨
    public int getAvailableBoardLevel(Context context) {
        return readInt(context, "spu.pn.sys", "SPU_K_AVAILABLE_BOARD_LEVEL", 0);
    }

    //회원 레벨이 게시판 이용 가능 레벨 이상인지
    public boolean isAvailableBoard(Context context) {
        // With no stored member the level counts as 0, which passes only when the required level
        // is 0 or less. For example, lv 2 against a required 3 gives false.
        return CommonUtil.getInteger(getUserInfo(context), "lv", 0) >= getAvailableBoardLevel(context);
    }

    public int getBoardEnterCount(Context context) {
        // Returns 0 until something stores a count; this class never writes one.
        return readInt(context, "spu.pn.sys", "SPU_K_BOARD_ENTER_COUNT", 0);
    }

    //광고 제거 아이템 보유
    public boolean getIsHaveAdRemoveItem(Context context) {
        // The value is read from storage once and kept as 0 or 1, so later calls return that first
        // read until the field is set back to -1.
        if (_isHaveAdRemoveItem == -1) _isHaveAdRemoveItem = readBoolean(context, "spu.pn.sys", "SPU_K_IS_HAVE_AD_REMOVE_ITEM", false) ? 1 : 0;
        return _isHaveAdRemoveItem == 1;
    }

    //부스터 아이템 보유
    public boolean getIsHaveBoosterItem(Context context) {
        if (_isHaveBoosterItem == -1) _isHaveBoosterItem = readBoolean(context, "spu.pn.sys", "SPU_K_IS_HAVE_BOOSTER_ITEM", false) ? 1 : 0;
        return _isHaveBoosterItem == 1;
    }

    public String getAndroidID(Context context) {
        // ANDROID_ID can be null, so "" is returned instead and callers need no null check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
