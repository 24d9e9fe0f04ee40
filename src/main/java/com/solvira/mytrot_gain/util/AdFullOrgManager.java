/*
 * Loads full-screen and rewarded ads from several ad SDKs, picks one ready ad to show, and after a
 * view either notifies a caller listener or asks the server to credit the user. initAd(none)
 * starts the loads; each load callback appends its enum_ad type to _ad_queue and reports
 * availability through the static _onAdFullManagerListener. show uses the static _ad_try_count and
 * server weights to choose a full-screen, reward or popup slot, walks a stored order list, then
 * falls back to showAdOrder or showAdOrderReward. Completion callbacks call initAd(none) and
 * requestAdPoint, and _last_ad holds back the network just shown.
 */
package com.solvira.mytrot_gain.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.ads.mediation.unity.UnityAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.gson.JsonObject;
import com.mopub.mobileads.MoPubInterstitial;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.wafour.ads.sdk.WErrorCode;
import com.wafour.ads.sdk.interstitial.WInterstitial;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Each ad slot is a public field that stays null until a load starts and is set back to null by
 * SDK callbacks after a close, failure or expiry. For that reason the show methods test both
 * non-null and the SDK's own readiness check before every show call.
 */
public class AdFullOrgManager {
    /**
     * Assigned from createFullScreen as soon as a load is started, so non-null does not mean
     * ready; isLoaded() is the readiness test used everywhere.
     */
    public InterstitialAd _interstitialAd;
    /**
     * Set only in the load callback, so non-null means loaded. Cleared on reward, on a failed
     * show, or on dismissal of this same ad.
     */
    public RewardedInterstitialAd _rewardedInterstitialAd;      //전면 보상형 구글광고
    /**
     * Replaced by createCaulyAd and set to null by its own listener on a non-chargeable fill, a
     * failure, a close or a leave; canShow() is its readiness test.
     */
    public CaulyInterstitialAd  _interstialCaulyAd;             // 전면 카울리
    /**
     * Assigned before its load finishes, like _interstitialAd, so readiness is checked with
     * isLoaded().
     */
    public RewardedAd _rewardedAd;  //보상형(dialog)

    /**
     * Static, so it is shared by every instance. initAd(none) increments it once per reload pass,
     * the popup branch of show() increments it too, and show() derives its rotation slot from it.
     */
    public static int _ad_try_count;

    /**
     * FIFO of ad types whose load succeeded. Nothing removes an entry when that ad is shown or
     * destroyed; showAdOrder and showAdOrderReward poll one entry per call and recheck readiness,
     * so stale or repeated entries only make a call fall through to the priority list.
     */
    public Queue<Constants.enum_ad> _ad_queue = new LinkedList<>();     //광고 loaded 될때마다 큐에 넣는다.
    /**
     * Network most recently chosen by show() or showAdOrder_Interstitial. Selection skips it and
     * most loaders skip reloading it, so one network is not used twice in a row; it goes back to
     * none only when showAdOrder or showAdOrderReward finds nothing ready.
     */
    public Constants.enum_ad _last_ad = Constants.enum_ad.none;

    /**
     * Created lazily by the first showUnityAdsFull or showUnityAdsReward call; until then no Unity
     * ready event reaches _ad_queue.
     */
    public UnityAdsListener _myAdsListener = null;     //unity Ads
    /**
     * Read by the show methods; this class never assigns it, so the MoPub branches depend on it
     * being set from outside.
     */
    public MoPubInterstitial _mopubInterstitial = null;    //MoPub
    /**
     * Recreated by initAd whenever it is null or not loaded, and destroyed and nulled on dismissal
     * or error.
     */
    public com.facebook.ads.InterstitialAd _interstitialFacebookAd = null; //Facebook
    /**
     * Set only in onRequestFilled; destroyed and nulled when a request is not filled, when the ad
     * is expiring, or when it opens.
     */
    public AdColonyInterstitial _adColonyInterstitial = null;
    /**
     * Replaced by createInterstitialWAD, which destroys the old instance first; nulled after a
     * failure, a click or a dismissal.
     */
    public WInterstitial _interstitialWad; //와드

    /**
     * Unity placement ids. UnityAdsListener treats placementVideoId as the full-screen type and
     * every other placement id as the reward type.
     */
    public String placementVideoId = "video";
    public String placementRewardVideoId = "rewardedVideo";

    /**
     * _context reads preferences and shows toasts and dialogs; _activity is handed to the SDKs
     * that load or show against an activity. Both come only from the constructor.
     */
    public Context _context = null;
    public Activity _activity = null;
    /**
     * Consulted by requestAdPoint: the mission listener wins over _onAdCompleteListener, and if
     * either one is set the server credit call is not made.
     */
    public InterfaceSet.OnAdCompleteListener _onAdCompleteListener = null;
    public InterfaceSet.OnAdCompleteListener _onAdCompleteMissionListener = null;

    /**
     * Static, so setOnAdFullManagerListener on any instance replaces the listener for all
     * instances. setActiveAdText receives an ad type and whether it is now available.
     */
    public static InterfaceSet.OnAdFullManagerListener _onAdFullManagerListener;



    //생성자
    public AdFullOrgManager(Activity activity, Context context){
        // Stores the references only; nothing loads until initAd(Constants.enum_ad.none) is
        // called.
        _activity = activity;
        _context = context;
    }

    //광고 상태, 포인트 동기화 리스너 (static 필드에 저장)
    public void setOnAdFullManagerListener(InterfaceSet.OnAdFullManagerListener listener){
        _onAdFullManagerListener = listener;
    }

    //광고 닫힘 리스너
    public void setOnAdCompleteListener(InterfaceSet.OnAdCompleteListener listener){
        _onAdCompleteListener = listener;
    }

    //광고 시청 완료 -> 리스너에 알리거나, 없으면 서버에 광고 포인트를 적립한다.
    private void requestAdPoint(final String adName) {
        // The listener and context are copied to finals before the asynchronous call, so the
        // response handler uses the values current at request time even if the fields change
        // later.
        final InterfaceSet.OnAdCompleteListener cListener = _onAdCompleteListener;
        final Context cCallerContext = _context;
        // Proceeds only when CommonUtil.checkDoubleTab() returns false; otherwise the finished
        // view produces neither a listener call nor a credit request.
        if (CommonUtil.checkDoubleTab() == false) {
            if (_onAdCompleteMissionListener != null) _onAdCompleteMissionListener.onAdClose();
            else if (cListener != null) cListener.onAdClose();
            else {
                // The credit request sends the encoded user number, the ad name (an enum_ad name
                // or "ad_house"), "Y" or "N" for the booster item, and the Android ID.
                APIInterface apiServiceAdPointUp = APIClient.getClient().create(APIInterface.class);
                Call<JsonObject> callAdPointUp = apiServiceAdPointUp.vote_put_ticket_ad_point(
                        SPUtil.getInstance().getUserNoEnc(cCallerContext),
                        adName,
                        SPUtil.getInstance().getIsHaveBoosterItem(cCallerContext) ? "Y" : "N",
                        SPUtil.getInstance().getAndroidID(cCallerContext));
                callAdPointUp.enqueue(new CustomJsonHttpResponseHandler(cCallerContext, callAdPointUp.toString()) {
                    @Override
                    public void onResponse(int statusCode, String message, JSONObject d) {
                        try {
                            // A nonzero code with a message shows that message. A nonzero code
                            // with an empty message does nothing. Only code 0 applies the credit.
                            if (statusCode != 0 && !FormatUtil.isNullorEmpty(message)) {    //코드가 0이 아니고 메시지가 있으면
                                Alert alert = new Alert();
                                alert.showAlert(cCallerContext, message);
                            } else {
                                if (statusCode == 0) {
                                    // Saves the returned member, then passes the new ad ticket
                                    // amount and point amount to the listener; -1 and -1.0 are the
                                    // fallbacks when those keys are absent.
                                    JSONObject jData = CommonUtil.getJSONObject(d, "data");
                                    JSONObject j_member = CommonUtil.getJSONObject(jData, "member");
                                    SPUtil.getInstance().setUserInfo(cCallerContext, j_member);
                                    int new_amount_ticket_ad = CommonUtil.getInteger(jData, "amount_ticket_ad", -1);
                                    double amount_point = CommonUtil.getDouble(jData, "point_amount", -1.0);
                                    if (_onAdFullManagerListener != null) {
                                        _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.none, false);
                                        _onAdFullManagerListener.setVotePointSync(j_member, new_amount_ticket_ad, amount_point);
                                    }
                                    // When the board is available and the full-screen preference
                                    // is "Y", the result is a toast and the listener is synced at
                                    // once. Otherwise a dialog is shown and the listener is synced
                                    // when that dialog closes.
                                    if (SPUtil.getInstance().isAvailableBoard(cCallerContext) && SPUtil.getInstance().getAdFullScreen(cCallerContext).equals("Y")) {  //토스트를 보여준다.
                                        Alert.toast(cCallerContext, message, 2);
                                        if (_onAdFullManagerListener != null) {
                                            _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.none, false);
                                            _onAdFullManagerListener.setVotePointSync(j_member, new_amount_ticket_ad, amount_point);
                                        }
                                    } else {
                                        Alert alert = new Alert();      // 포인트 적립되었습니다. 팝업을 생성한다.
                                        alert._closeListener = new InterfaceSet.OnCloseListener() {
                                            @Override
                                            public void onClose(DialogInterface dialog, int which) {
                                                if (_onAdFullManagerListener != null) {
                                                    _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.none, false);
                                                    _onAdFullManagerListener.setVotePointSync(j_member, new_amount_ticket_ad, amount_point);
                                                }
                                            }
                                        };
                                        alert.showAlert(cCallerContext, message);     // 포인트 적립되었습니다. 팝업을 생성한다.
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure only shows a retry message; the request is not
                        // repeated automatically.
                        new Alert().showAlert(cCallerContext, "적립에 실패했습니다.\n\n잠시 후에 다시 이용해주세요.");
                    }
                });
            }
        }
    }

    /**
     * Sum of both helpers with Cauly included. Example: the Google interstitial is loaded, Cauly
     * can show but getUseCaulyYn is "N", Wad is not ready, and only the Unity video placement is
     * ready, giving 1 + 0 + 0 + 1 = 2.
     */
    public int canShowAdCount(){     //준비된 총광고 count
        int count = 0;
        count += canShowAdCount_Interstitial(false);
        count += canShowAdCount_Reward();
        return count;
    }

    /**
     * Counts ready interstitials among Google, Cauly and Wad. Cauly and Wad count only when their
     * Y/N preference is "Y", and isExceptCuaIly true leaves Cauly out entirely.
     */
    public int canShowAdCount_Interstitial(boolean isExceptCuaIly){
        int count = 0;
        //구글전면
        if (this._interstitialAd != null && this._interstitialAd.isLoaded()) count++;
        if (!isExceptCuaIly) {
            //카울리
            if (this._interstialCaulyAd != null && this._interstialCaulyAd.canShow() && SPUtil.getInstance().getUseCaulyYn(this._context).equals("Y")) count++;
        }
        //와드
        if (this._interstitialWad != null && this._interstitialWad.isReady() && SPUtil.getInstance().getUseWadYn(this._context).equals("Y")) count++;
        return count;
    }
    /**
     * Counts five reward-side sources; Unity and Vungle are queried by placement id on each call
     * rather than through fields.
     */
    public int canShowAdCount_Reward(){
        int count = 0;
        //구글리워드
        if (this._rewardedAd != null && this._rewardedAd.isLoaded()) count++;
        //유니티전면
        if (UnityAds.isReady(placementVideoId)) count++;
        //유니티리워드
        if (UnityAds.isReady(placementRewardVideoId)) count++;
        //벙글전면
        if (Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) count++;
        //벙글리워드
        if (Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) count++;
        return count;
    }

    /**
     * Starts a load for each network that is not ready. Only Constants.enum_ad.none runs the load
     * block. Any other value, as passed from load-failure callbacks, takes the else branch, which
     * only counts ready ads, so a failure does not chain into further loads.
     */
    public void initAd(Constants.enum_ad failLoadAd){
        JSONObject objAdInfo = SPUtil.getInstance().getVoteAdInfo(_context);
        failLoadAd.toString();
        if (objAdInfo != null) objAdInfo.toString();
        boolean goNext = false;
        // Reaching here resets the availability text before any new load reports back.
        if (failLoadAd == Constants.enum_ad.none) {
            goNext = true;
            if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.none, false);
        }

        if (goNext) {
            int google_full_screen = CommonUtil.getInteger(objAdInfo, "google_full_screen", 0);
            int google_reward = CommonUtil.getInteger(objAdInfo, "google_reward", 1);
            int unity_ads = CommonUtil.getInteger(objAdInfo, "unity_ads", 1);

            //구글전면
            if ((_interstitialAd == null || (_interstitialAd != null && !_interstitialAd.isLoaded())) && failLoadAd != Constants.enum_ad.g_full_screen) {
                //광고생성
                InterstitialAd interstitial_fully = createFullScreen();
                // createFullScreen returns null while _last_ad is g_full_screen, so the existing
                // object is kept and no load starts until another network has been shown.
                if (interstitial_fully != null) _interstitialAd = interstitial_fully;
            }

            //구글리워드전면
            if (_rewardedInterstitialAd == null && failLoadAd != Constants.enum_ad.g_reward_full && _last_ad != Constants.enum_ad.g_reward_full) {
                // Loads only when no rewarded interstitial is held and it was not the last one
                // shown; after show() picks it, reloading waits until _last_ad moves to another
                // network.
                try {
                    if (_context != null){
                        //광고생성
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // The loaded ad is stored only in this callback. Unlike the other networks
                        // it is not offered to _ad_queue or reported as available, so showAdOrder
                        // reaches it only through its null check.
                        RewardedInterstitialAd.load(_context, "YOUR_ADMOB_REWARDED_INTERSTITIAL_ID",adRequest, new RewardedInterstitialAdLoadCallback() {
                            @Override
                            public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {
                                _rewardedInterstitialAd = ad;
                                if (_rewardedInterstitialAd != null) _rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.

                                        _rewardedInterstitialAd = null;
                                        // Drops the ad that could not be shown and tries the next
                                        // candidate at once through showAdOrder.
                                        showAdOrder();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                    }


                                    // Closed before the reward: this ad is used up, so it is not offered again.
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Compared by identity so that a newer ad stored after
                                        // this one is not cleared.
                                        if (_rewardedInterstitialAd == ad) _rewardedInterstitialAd = null;
                                    }
                                });
                            }

                            @Override
                            public void onRewardedInterstitialAdFailedToLoad(LoadAdError loadAdError) {
                                // A failed load leaves the field null, so the next initAd(none)
                                // pass tries again.
                                loadAdError.toString();
                            }


                        });
                    }


                } catch (Exception e){
                    e.printStackTrace();
                }

            }


            //구글리워드
            if (_rewardedAd == null || (_rewardedAd != null && !_rewardedAd.isLoaded())) {     //리워드광고가 널이거나 로드 되지 않았으면.
                // Skipped while g_reward is the last shown network.
                if (failLoadAd != Constants.enum_ad.g_reward && _last_ad != Constants.enum_ad.g_reward) {
                    RewardedAd interstitial_reward = null;
                    try {
                        if (_context != null) {
                            //광고생성
                            interstitial_reward = new RewardedAd(_context, "YOUR_ADMOB_REWARDED_ID");
                            // A new RewardedAd is created on each pass and replaces _rewardedAd
                            // right after loadAd is called, before the load finishes.
                            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                                @Override
                                public void onRewardedAdLoaded() {
                                    // Ad successfully loaded.
                                    _ad_queue.offer(Constants.enum_ad.g_reward);
                                    if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.g_reward, true);
                                }

                                // Reports the failure through initAd(g_reward), which only counts
                                // ready ads and loads nothing.
                                @Override
                                public void onRewardedAdFailedToLoad(int errorCode) {
                                    // Ad failed to load.
                                    initAd(Constants.enum_ad.g_reward);    //광고로드실패 -> 다른광고 로드
                                }
                            };
                            interstitial_reward.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Assigned only if construction succeeded, so an exception keeps the previous
                    // object.
                    if (interstitial_reward != null) _rewardedAd = interstitial_reward;
                }
            }


            //페북
            if (_interstitialFacebookAd == null || (_interstitialFacebookAd != null && !_interstitialFacebookAd.isAdLoaded())) {     //전면광고가 널이거나 로드 되지 않았으면.
                // Skipped while facebook_full is the last shown network; otherwise a new object
                // replaces any instance that has not loaded yet.
                if (failLoadAd != Constants.enum_ad.facebook_full && _last_ad != Constants.enum_ad.facebook_full) {
                    //광고생성
                    String facebookBannerid = "YOUR_FACEBOOK_PLACEMENT_ID";
                    _interstitialFacebookAd = new com.facebook.ads.InterstitialAd(_activity, facebookBannerid);
                    InterstitialAdListener listener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {}
                        @Override
                        public void onAdClicked(Ad ad) {}
                        @Override
                        public void onLoggingImpression(Ad ad) {}
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Dismissal is the completion point for Facebook. The ad is destroyed
                            // and cleared before initAd so that initAd's null check can start a
                            // fresh load, then the view is credited.
                            if (_interstitialFacebookAd != null) _interstitialFacebookAd.destroy();
                            _interstitialFacebookAd = null;
                            //로드한다.
                            initAd(Constants.enum_ad.none);

                            //유저에게 티켓을 준다.
                            requestAdPoint(Constants.enum_ad.facebook_full.name());

                        }
                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            // The error details are read and discarded; clearing the field lets
                            // the next pass recreate the ad.
                            adError.getErrorCode();
                            adError.getErrorMessage();
                            if (_interstitialFacebookAd != null) _interstitialFacebookAd.destroy();
                            _interstitialFacebookAd = null;
                        }
                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Only queued here; unlike most networks, no availability text is
                            // reported.
                            _ad_queue.offer(Constants.enum_ad.facebook_full);
                        }
                    };

                    com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig c = _interstitialFacebookAd.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build();
                    _interstitialFacebookAd.loadAd(c);
                }
            }

            //어드컬러니
            if (_adColonyInterstitial == null || (_adColonyInterstitial != null && _adColonyInterstitial.isExpired())) {     //전면광고가 널이거나 만료되었으면.
                if (failLoadAd != Constants.enum_ad.adcolony_full && _last_ad != Constants.enum_ad.adcolony_full) {

                    try {
                        // An expired ad is destroyed before a new request replaces it.
                        if (_adColonyInterstitial != null && _adColonyInterstitial.isExpired()) _adColonyInterstitial.destroy();


                        int idx_user_no = SPUtil.getInstance().getUserNo(_context);
                        String str_adid = "YOUR_ADCOLONY_APP_ID";
                        String str_zoneid = "YOUR_ADCOLONY_ZONE_ID";

                        AdColonyAppOptions appOptions = new AdColonyAppOptions();
                        // AdColony is configured on every request with a per-user id built from
                        // the stored user number; user 42 gives "user_id_42".
                        appOptions.setUserID("user_id_" + idx_user_no);
                        appOptions.setKeepScreenOn(true);
                        AdColony.configure(_activity, appOptions, str_adid, str_zoneid);
                        AdColonyAdOptions adOptions = new AdColonyAdOptions();
                        AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                            @Override
                            public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                                _adColonyInterstitial = adColonyInterstitial;
                                _ad_queue.offer(Constants.enum_ad.adcolony_full);
                                if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.adcolony_full, true);
                            }

                            @Override
                            public void onRequestNotFilled(AdColonyZone zone) {
                                if (_adColonyInterstitial != null) _adColonyInterstitial.destroy();
                                _adColonyInterstitial = null;
                            }

                            @Override
                            public void onExpiring(AdColonyInterstitial ad) {
                                if (_adColonyInterstitial != null) _adColonyInterstitial.destroy();
                                _adColonyInterstitial = null;
                            }
                            @Override
                            public void onOpened(AdColonyInterstitial ad) {
                                // AdColony is credited when the ad opens, not when it closes. The
                                // ad is destroyed and cleared first so the following initAd can
                                // request a replacement.
                                if (_adColonyInterstitial != null) _adColonyInterstitial.destroy();
                                _adColonyInterstitial = null;
                                //로드한다.
                                initAd(Constants.enum_ad.none);

                                //유저에게 티켓을 준다.
                                requestAdPoint(Constants.enum_ad.adcolony_full.name());
                            }
                        };
                        AdColony.requestInterstitial(str_zoneid, listener, adOptions);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            //와드
            if (_interstitialWad != null && _interstitialWad.isReady()) {}
            else {
                // Wad loads only when it is not ready and its preference is "Y";
                // createInterstitialWAD itself returns early while wad_full is _last_ad.
                if (failLoadAd != Constants.enum_ad.wad_full) {
                    if (SPUtil.getInstance().getUseWadYn(_context).equals("Y")) {
                        createInterstitialWAD();
                    }
                }
            }

            //벙글 전면
            Vungle.isInitialized();
            // Vungle is used only after its SDK reports initialized, and each placement is loaded
            // only when it cannot already play.
            if (Vungle.isInitialized()) {
                if (Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
                } else {
                    // This load runs only when _last_ad is vungle_full.
                    if (failLoadAd != Constants.enum_ad.vungle_full && _last_ad == Constants.enum_ad.vungle_full) {
                        Vungle.loadAd("YOUR_VUNGLE_FULL_PLACEMENT_ID", new LoadAdCallback() {
                            @Override
                            public void onAdLoad(String id) {
                                _ad_queue.offer(Constants.enum_ad.vungle_full);
                                if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.vungle_full, true);
                            }

                            //로드실패 -> 광고를 안쓴다.
                            @Override
                            public void onError(String id, VungleException exception) {
                                exception.toString();
                            }
                        });
                    }
                }


                //벙글 리워드
                if (Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) {
                } else {
                    if (failLoadAd != Constants.enum_ad.vungle_reward) {
                        // The reward placement is likewise loaded only when _last_ad is
                        // vungle_full.
                        if (_last_ad == Constants.enum_ad.vungle_full) {
                            Vungle.loadAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID", new LoadAdCallback() {
                                @Override
                                public void onAdLoad(String id) {
                                    _ad_queue.offer(Constants.enum_ad.vungle_reward);
                                    if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.vungle_reward, true);
                                }

                                //로드실패 -> 광고를 안쓴다.
                                @Override
                                public void onError(String id, VungleException exception) {
                                    exception.toString();
                                }
                            });
                        }
                    }
                }
            }

            //카울리 전면
            if (_interstialCaulyAd == null || !_interstialCaulyAd.canShow()) {   //광고가 널이거나 로드 되지 않았으면.
                // createCaulyAd replaces the Cauly object and returns early while cauly_full is
                // _last_ad.
                if (failLoadAd != Constants.enum_ad.cauly_full){
                    createCaulyAd();
                }
            }

            //유니티 전면
            boolean isReady = UnityAds.isReady(placementVideoId);

            //유니티 리워드
            isReady = UnityAds.isReady(placementRewardVideoId);

            // Always true inside this block, so every reload pass advances the shared counter that
            // show() rotates on.
            if (failLoadAd == Constants.enum_ad.none) _ad_try_count++;
            String logText = "_txtAd initAd, _ad_try_count : " + _ad_try_count + ", unity_ads : " + unity_ads +  ", google_full_screen : " + google_full_screen + ", google_reward : " + google_reward+ ", failLoadAd : " + failLoadAd;
        } else {
            canShowAdCount();
        }
    }

    /**
     * Chooses and shows one ad. If the full-screen preference is not "Y" it uses a fixed priority.
     * Otherwise the shared counter picks a house or special popup slot, a full-screen slot or a
     * reward slot, and each slot tries a stored order list before a fixed fallback. pAdSize is
     * used only by the special popup.
     */
    public void   show(AdSize pAdSize){
        JSONObject voteAdInfo = SPUtil.getInstance().getVoteAdInfo(_context);
        // The defaults here (2 and 10) differ from the ones initAd reads. grgrt is their sum and
        // is used as a modulus, so it must not be zero.
        int google_full_screen = CommonUtil.getInteger(voteAdInfo, "google_full_screen", 2);
        int google_reward = CommonUtil.getInteger(voteAdInfo, "google_reward", 10);
        int unity_ads = CommonUtil.getInteger(voteAdInfo, "unity_ads", 1);
        // Worked example with the defaults, where grgrt is 12: _ad_try_count 5 gives showAdIdx_org
        // 4 and mmmod 4, which is not below 2 but is below 12, so the reward branch runs.
        // _ad_try_count 1 gives mmmod 0 and the full-screen branch. Before any initAd pass the
        // count is 0, showAdIdx_org is -1 and Java's remainder is -1, which also selects
        // full-screen.
        int showAdIdx_org = _ad_try_count - 1;
        int grgrt = google_full_screen + google_reward;

        // showAd_popcorn is used as a modulus below, so it must not be zero.
        int showAd_popcorn = SPUtil.getInstance().getRepeatPpomkkiAd(_context);

        int mmmod = showAdIdx_org % grgrt;
        int showAdIdx =  _ad_try_count % showAd_popcorn;


        // Readiness is sampled once here, and the slot branches use these snapshots; the first
        // branch queries Unity again directly.
        boolean g_full_screen = false;
        if (_interstitialAd != null) g_full_screen = _interstitialAd.isLoaded();
        boolean g_reward = false;
        if (_rewardedAd != null) g_reward = _rewardedAd.isLoaded();
        boolean cauly_full = false;
        if (_interstialCaulyAd != null) cauly_full = _interstialCaulyAd.canShow();
        boolean wad_full = false;
        if (_interstitialWad != null) wad_full = _interstitialWad.isReady();

        boolean unityAds_full = UnityAds.isReady(placementVideoId);
        boolean unityAds_reward = UnityAds.isReady(placementRewardVideoId);
        String useCaulyYn = SPUtil.getInstance().getUseCaulyYn(_context);
        String useWadYn = SPUtil.getInstance().getUseWadYn(_context);

        Vungle.isInitialized();
        boolean vungle_full = false;
        vungle_full = Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID");
        boolean vungle_reward = false;
        vungle_reward = Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID");


        // This path neither reads nor updates _last_ad, so the same network can be chosen on
        // consecutive calls; Cauly, Wad and the Google interstitial are not tried here.
        if (!SPUtil.getInstance().getAdFullScreen(_context).equals("Y")) {      //구글 전면을 사용하지 않으면.

            //구글 리워드전면
            if (_rewardedInterstitialAd != null){
                showGoogleRewardFull();
            }

            //구글 리워드
            else if (_rewardedAd != null && _rewardedAd.isLoaded()) {
                showGoogleRewardAd();
            }

            //페북
            else if (_interstitialFacebookAd != null && _interstitialFacebookAd.isAdLoaded()) {
                _interstitialFacebookAd.show();
            }

            //유니티 리워드
            else if (UnityAds.isReady(placementRewardVideoId)) {
                showUnityAdsReward();
            }

            //유니티 전면
            else if (UnityAds.isReady(placementVideoId)) {
                showUnityAdsFull();   //유니티 전면
            }

            //벙글 리워드
            else if (vungle_reward) {
                showVungleReward();
            }

            //벙글 전면
            else if (vungle_full) {
                showVungleFull();   //벙글 전면
            }

            //mopub
            else if (_mopubInterstitial != null && _mopubInterstitial.isReady()) {
                _mopubInterstitial.show();
            }

            //에드콜로니
            else if (_adColonyInterstitial != null && !_adColonyInterstitial.isExpired()) {
                _adColonyInterstitial.show();
            }

            //광고없으면
            else {
                // Unlike showAdOrder, no reload is started here when nothing is ready.
                Alert.toast(_context, _context.getString(R.string.alert_ad_no_fill), 2);
            }
        }

        else if (_ad_try_count % showAd_popcorn == (showAd_popcorn - 1)) {
            // Reached when the counter sits one before a multiple of showAd_popcorn; with 5 that
            // is counts 4, 9 and 14. The counter is bumped here so that the next call does not
            // land in the same slot.
            _ad_try_count++;

            //광고 앱 광고유무
            JSONArray app_ad_array = SPUtil.getInstance().getAdBannerFullList(_context);
            Random rand4 = new Random();
            // r4 runs from 0 to 99, so the house popup is chosen about 15% of the time when the
            // list is non-empty; an empty list always gives the special popup.
            int r4 = rand4.nextInt(100);
            if (app_ad_array.length() > 0 && r4 < 15) {      //배너광고가 있으면.
                AlertAdHouse alerPopup = new AlertAdHouse();
                alerPopup._closeListener = new InterfaceSet.OnCloseListener() {
                    @Override
                    public void onClose(DialogInterface dialog, int which) {
                        //유저에게 티켓을 준다.
                        requestAdPoint("ad_house");

                        //변경된 포인트조정
                        if (_onAdFullManagerListener != null) {
                            // Only the house popup credits a view, under the name "ad_house". Both
                            // popups then resync the UI from the stored user info, passing -1 for
                            // the two amounts.
                            final JSONObject jAdHouseValue = SPUtil.getInstance().getUserInfo(_context);
                            final int amountTicketAddValue = -1;   //더하지 않음
                            final double amountPointValue = -1;       //더하지 않음
                            _onAdFullManagerListener.setVotePointSync(jAdHouseValue, amountTicketAddValue, amountPointValue);
                        }
                    }
                };
                alerPopup.showAdHouse(_context);
            }

            //광고 앱 광고가 없으면.
            else {
                // Closing the special popup credits nothing; it only resyncs the UI.
                AlertAdSpecial alerPopup = new AlertAdSpecial();
                alerPopup._closeListener = new InterfaceSet.OnCloseListener() {
                    @Override
                    public void onClose(DialogInterface dialog, int which) {
                        if (_onAdFullManagerListener != null) {
                            //변경된 포인트조정
                            final JSONObject jAdHouseValue = SPUtil.getInstance().getUserInfo(_context);
                            final int amountTicketAddValue = -1;   //더하지 않음
                            final double amountPointValue = -1;       //더하지 않음
                            _onAdFullManagerListener.setVotePointSync(jAdHouseValue, amountTicketAddValue, amountPointValue);
                        }
                    }
                };
                alerPopup.showAdSpecial(_context, pAdSize);
            }
        }

        //전면 광고
        else if (mmmod < google_full_screen) {
            // Full-screen slot. Reads the stored order array of objects with seq and ad_name; if
            // the read fails or returns an empty array, the fixed order below is used instead.
            JSONArray  arrAd = new JSONArray();
            try {
                arrAd = SPUtil.getInstance().readJSONArray(_context, "spu.pn.sys", "SPU_K_AD_SEQ_FULL_ARRAY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (arrAd != null && arrAd.length() > 0){
                // The walk starts at showAdIdx_org modulo the array length and runs to the end
                // without wrapping. Example: 4 entries and showAdIdx_org 6 start at index 2, so
                // only entries 2 and 3 are tried; 0 or a negative index starts at 0.
                int startIdx = showAdIdx_org < 1 ? 0 : showAdIdx_org % arrAd.length();
                boolean showed = false;
                for (int i = startIdx; i < arrAd.length(); i++ ){
                    JSONObject objAd = CommonUtil.getJSONObject(arrAd, i);
                    String seq = CommonUtil.getString(objAd, "seq");
                    String ad_name = CommonUtil.getString(objAd, "ad_name");

                    //cauly_full
                    if (ad_name.equals(Constants.enum_ad.cauly_full.name())) {
                        if (_last_ad != Constants.enum_ad.cauly_full) {
                            if (cauly_full && useCaulyYn.equals("Y")) {
                                // Entries are matched by enum name. An entry is used only if its
                                // ad is ready, its preference allows it and it is not _last_ad,
                                // which is set before the show call.
                                _last_ad = Constants.enum_ad.cauly_full;
                                _interstialCaulyAd.show();
                                showed = true;
                                break;
                            }
                        }
                    }
                    //g_reward_full
                    else if (ad_name.equals(Constants.enum_ad.g_reward_full.name())) {
                        if (_last_ad != Constants.enum_ad.g_reward_full) {
                            if (_rewardedInterstitialAd != null) {
                                _last_ad = Constants.enum_ad.g_reward_full;
                                showGoogleRewardFull();
                                showed = true;
                                break;
                            }
                        }
                    }
                    //g_reward
                    else if (ad_name.equals(Constants.enum_ad.g_reward.name())) {
                        if (_last_ad != Constants.enum_ad.g_reward && _rewardedAd != null && _rewardedAd.isLoaded()) {
                            _last_ad = Constants.enum_ad.g_reward;
                            showGoogleRewardAd();
                            showed = true;
                            break;
                        }
                    }
                    //facebook_full
                    else if (ad_name.equals(Constants.enum_ad.facebook_full.name())) {
                        if (_last_ad != Constants.enum_ad.facebook_full && _interstitialFacebookAd != null && _interstitialFacebookAd.isAdLoaded()) {
                            _last_ad = Constants.enum_ad.facebook_full;
                            _interstitialFacebookAd.show();
                            showed = true;
                            break;
                        }
                    }
                    //adcolony_full
                    else if (ad_name.equals(Constants.enum_ad.adcolony_full.name())) {
                        if (_last_ad != Constants.enum_ad.adcolony_full && _adColonyInterstitial != null && !_adColonyInterstitial.isExpired()) {
                            _last_ad = Constants.enum_ad.adcolony_full;
                            _adColonyInterstitial.show();
                            showed = true;
                            break;
                        }
                    }

                    //unityAds_full
                    else if (ad_name.equals(Constants.enum_ad.unityAds_full.name())) {
                        if (_last_ad != Constants.enum_ad.unityAds_full && unityAds_full) {
                            _last_ad = Constants.enum_ad.unityAds_full;
                            showUnityAdsFull();
                            showed = true;
                            break;
                        }
                    }

                    //unityAds_reward
                    else if (ad_name.equals(Constants.enum_ad.unityAds_reward.name())) {
                        if (_last_ad != Constants.enum_ad.unityAds_reward && unityAds_reward) {
                            _last_ad = Constants.enum_ad.unityAds_reward;
                            showUnityAdsReward();
                            showed = true;
                            break;
                        }
                    }

                    //vungle_full
                    else if (ad_name.equals(Constants.enum_ad.vungle_full.name())) {
                        if (_last_ad != Constants.enum_ad.vungle_full && vungle_full) {
                            _last_ad = Constants.enum_ad.vungle_full;
                            showVungleFull();
                            showed = true;
                            break;
                        }
                    }
                    //vungle_reward
                    else if (ad_name.equals(Constants.enum_ad.vungle_reward.name())) {
                        if (_last_ad != Constants.enum_ad.vungle_reward && vungle_reward) {
                            _last_ad = Constants.enum_ad.vungle_reward;
                            showVungleReward();
                            showed = true;
                            break;
                        }
                    }
                    //wad_full
                    else if (ad_name.equals(Constants.enum_ad.wad_full.name())) {
                        if (_last_ad != Constants.enum_ad.wad_full && wad_full && useWadYn.equals("Y")) {
                            _last_ad = Constants.enum_ad.wad_full;
                            _interstitialWad.show();
                            showed = true;
                            break;
                        }
                    }
                    //g_full_screen
                    else if (ad_name.equals(Constants.enum_ad.g_full_screen.name())) {
                        if (_last_ad != Constants.enum_ad.g_full_screen && g_full_screen) {
                            _last_ad = Constants.enum_ad.g_full_screen;
                            _interstitialAd.show();  //구글 전면 광고
                            showed = true;
                            break;
                        }
                    }
                    //mopub_full
                    else if (ad_name.equals(Constants.enum_ad.mopub_full.name())) {
                        if (_last_ad != Constants.enum_ad.mopub_full && _mopubInterstitial != null && _mopubInterstitial.isReady()) {
                            _last_ad = Constants.enum_ad.mopub_full;
                            _mopubInterstitial.show();
                            showed = true;
                            break;
                        }
                    }
                }
                // If no entry in the walked range fits, showAdOrder picks from the queue and its
                // fixed priority; it sets _last_ad only when nothing is ready.
                if (!showed) showAdOrder();
            }
            else {
                //구글전면
                if (_last_ad != Constants.enum_ad.g_full_screen && g_full_screen) {
                    // Fallback order when no order array is stored: Google interstitial, Cauly,
                    // Wad, Unity full-screen, Vungle full-screen, Google rewarded interstitial,
                    // Facebook, AdColony. Reward-only ads are not tried here, but showAdOrder may
                    // still show them.
                    _last_ad = Constants.enum_ad.g_full_screen;
                    _interstitialAd.show();  //구글 전면 광고
                } else if (_last_ad != Constants.enum_ad.cauly_full && cauly_full && useCaulyYn.equals("Y")) {
                    _last_ad = Constants.enum_ad.cauly_full;
                    _interstialCaulyAd.show();
                } else if (_last_ad != Constants.enum_ad.wad_full && wad_full && useWadYn.equals("Y")) {
                    _last_ad = Constants.enum_ad.wad_full;
                    _interstitialWad.show();
                } else if (_last_ad != Constants.enum_ad.unityAds_full && unityAds_full) {
                    _last_ad = Constants.enum_ad.unityAds_full;
                    showUnityAdsFull();
                } else if (_last_ad != Constants.enum_ad.vungle_full && vungle_full) {
                    _last_ad = Constants.enum_ad.vungle_full;
                    showVungleFull();
                } else if (_last_ad != Constants.enum_ad.g_reward_full && _rewardedInterstitialAd != null) {
                    _last_ad = Constants.enum_ad.g_reward_full;
                    showGoogleRewardFull();
                } else if (_last_ad != Constants.enum_ad.facebook_full && _interstitialFacebookAd != null && _interstitialFacebookAd.isAdLoaded()) {
                    _last_ad = Constants.enum_ad.facebook_full;
                    _interstitialFacebookAd.show();
                }
                else if (_last_ad != Constants.enum_ad.adcolony_full && _adColonyInterstitial != null && !_adColonyInterstitial.isExpired()) {
                    _last_ad = Constants.enum_ad.adcolony_full;
                    _adColonyInterstitial.show();
                } else {
                    showAdOrder();
                }
            }
        }

        //리워드
        else if (mmmod < grgrt) {
            // Reward slot. Only g_reward, unityAds_reward and vungle_reward entries are acted on;
            // other names in the array are passed over.
            JSONArray  arrAd = new JSONArray();
            try {
                arrAd = SPUtil.getInstance().readJSONArray(_context, "spu.pn.sys", "SPU_K_AD_SEQ_REWARD_ARRAY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (arrAd != null && arrAd.length() > 0){
                // Same start rule as the full-screen walk: showAdIdx_org modulo the length, with
                // no wrap-around.
                int startIdx = showAdIdx_org < 1 ? 0 : ((showAdIdx_org % arrAd.length()));
                boolean showed = false;
                for (int i = startIdx; i < arrAd.length(); i++ ){
                    JSONObject objAd = CommonUtil.getJSONObject(arrAd, i);
                    String seq = CommonUtil.getString(objAd, "seq");
                    String ad_name = CommonUtil.getString(objAd, "ad_name");

                    //g_reward
                    if (ad_name.equals(Constants.enum_ad.g_reward.name())) {
                        if (_last_ad != Constants.enum_ad.g_reward && _rewardedAd != null && _rewardedAd.isLoaded()) {
                            _last_ad = Constants.enum_ad.g_reward;
                            showGoogleRewardAd();
                            showed = true;
                            break;
                        }
                    }

                    //unityAds_reward
                    else if (ad_name.equals(Constants.enum_ad.unityAds_reward.name())) {
                        if (_last_ad != Constants.enum_ad.unityAds_reward && unityAds_reward) {
                            _last_ad = Constants.enum_ad.unityAds_reward;
                            showUnityAdsReward();
                            showed = true;
                            break;
                        }
                    }

                    //vungle_reward
                    else if (ad_name.equals(Constants.enum_ad.vungle_reward.name())) {
                        if (_last_ad != Constants.enum_ad.vungle_reward && vungle_reward) {
                            _last_ad = Constants.enum_ad.vungle_reward;
                            showVungleReward();
                            showed = true;
                            break;
                        }
                    }

                }
                if (!showed) {
                    // showAdOrderReward prefers reward ads but can still show a full-screen one.
                    showAdOrderReward();
                }
            }
            else {
                //구글리워드
                if (_last_ad != Constants.enum_ad.g_reward && _rewardedAd != null && _rewardedAd.isLoaded()) {
                    _last_ad = Constants.enum_ad.g_reward;
                    showGoogleRewardAd();
                } else if (_last_ad != Constants.enum_ad.unityAds_reward && unityAds_reward) {
                    _last_ad = Constants.enum_ad.unityAds_reward;
                    showUnityAdsReward();
                } else if (_last_ad != Constants.enum_ad.vungle_reward && vungle_reward) {
                    _last_ad = Constants.enum_ad.vungle_reward;
                    showVungleReward();
                } else {
                    showAdOrderReward();
                }
            }

        }

        else {
            showAdOrder();
        }
    }

    /**
     * Takes the oldest queued type first and shows it if that ad is still ready; the entry is
     * consumed even when it is stale. Otherwise it tries a fixed priority that skips _last_ad. It
     * does not record what it shows, so a network picked here stays eligible next time.
     */
    public void showAdOrder(){
        // An empty queue yields none, which matches no first-tier branch and goes straight to the
        // fixed priority.
        Constants.enum_ad adType = _ad_queue.size() > 0 ? _ad_queue.poll() : Constants.enum_ad.none;
        String str_ad_arr = adType.name();
        int q_count = _ad_queue.size();

        //구글전면
        if (adType == Constants.enum_ad.g_full_screen && _interstitialAd != null && _interstitialAd.isLoaded()) {
            _interstitialAd.show();
        }

        //카울리
        else if (adType == Constants.enum_ad.cauly_full && _interstialCaulyAd != null && _interstialCaulyAd.canShow() && SPUtil.getInstance().getUseCaulyYn(_context).equals("Y")) {
            _interstialCaulyAd.show();
        }

        //구글리워드전면
        else if (adType == Constants.enum_ad.g_reward_full && _rewardedInterstitialAd != null){
            showGoogleRewardFull();
        }

        //와드
        else if (adType == Constants.enum_ad.wad_full && _interstitialWad != null && _interstitialWad.isReady() && SPUtil.getInstance().getUseWadYn(_context).equals("Y")) {
            _interstitialWad.show();
        }

        //구글리워드
        else if (adType == Constants.enum_ad.g_reward && _rewardedAd != null && _rewardedAd.isLoaded()) {
            showGoogleRewardAd();
        }

        //유니티전면
        else if (adType == Constants.enum_ad.unityAds_full && UnityAds.isReady(placementVideoId)) {
            showUnityAdsFull();   //유니티 전면
        }

        //유니티리워드
        else if (adType == Constants.enum_ad.unityAds_reward && UnityAds.isReady(placementRewardVideoId)) {
            showUnityAdsReward();
        }

        //벙글전면
        else if (adType == Constants.enum_ad.vungle_full && Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            showVungleFull();   //벙글 전면
        }

        //벙글리워드
        else if (adType == Constants.enum_ad.vungle_reward && Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) {
            showVungleReward();
        }

        //페북
        else if (adType == Constants.enum_ad.facebook_full && _interstitialFacebookAd != null && _interstitialFacebookAd.isAdLoaded()) {
            _interstitialFacebookAd.show();
        }

        //에드콜로니
        else if (adType == Constants.enum_ad.adcolony_full && _adColonyInterstitial != null && !_adColonyInterstitial.isExpired()) {
            _adColonyInterstitial.show();
        }

        //mopub
        else if (adType == Constants.enum_ad.mopub_full && _mopubInterstitial != null && _mopubInterstitial.isReady()) {
            _mopubInterstitial.show();
        }

        //일단 구글전면
        else if (_last_ad != Constants.enum_ad.g_full_screen && _interstitialAd != null && _interstitialAd.isLoaded()) {
            // Second tier, reached when the queued type was none, stale, or turned off by its Y/N
            // preference.
            _interstitialAd.show();
        }

        //카울리
        else if (_last_ad != Constants.enum_ad.cauly_full && _interstialCaulyAd != null && _interstialCaulyAd.canShow() && SPUtil.getInstance().getUseCaulyYn(_context).equals("Y")) {
            _interstialCaulyAd.show();
        }

        //구글리워드전면
        else if (_last_ad != Constants.enum_ad.g_reward_full && _rewardedInterstitialAd != null){
            showGoogleRewardFull();
        }

        //와드
        else if (_last_ad != Constants.enum_ad.wad_full && _interstitialWad != null && _interstitialWad.isReady() && SPUtil.getInstance().getUseWadYn(_context).equals("Y")) {
            _interstitialWad.show();
        }

        //구글리워드
        else if (_last_ad != Constants.enum_ad.g_reward && _rewardedAd != null && _rewardedAd.isLoaded()) {
            showGoogleRewardAd();
        }

        //유니티전면광고
        else if (_last_ad != Constants.enum_ad.unityAds_full && UnityAds.isReady(placementVideoId)) {
            showUnityAdsFull();   //유니티 전면
        }

        //유니티리워드
        else if (_last_ad != Constants.enum_ad.unityAds_reward && UnityAds.isReady(placementRewardVideoId)) {
            showUnityAdsReward();
        }

        //벙글 전면광고
        else if (_last_ad != Constants.enum_ad.vungle_full && Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            showVungleFull();   //벙글 전면
        }

        //벙글 리워드 광고
        else if (_last_ad != Constants.enum_ad.vungle_reward && Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) {
            showVungleReward();
        }

        //페북
        else if (_last_ad != Constants.enum_ad.facebook_full && _interstitialFacebookAd != null && _interstitialFacebookAd.isAdLoaded()) {
            _interstitialFacebookAd.show();
        }

        //에드콜로니
        else if (_last_ad != Constants.enum_ad.adcolony_full && _adColonyInterstitial != null && !_adColonyInterstitial.isExpired()) {
            _adColonyInterstitial.show();
        }

        //mopub
        else if (_last_ad != Constants.enum_ad.mopub_full && _mopubInterstitial != null && _mopubInterstitial.isReady()) {
            _mopubInterstitial.show();
        }

        //광고없으면
        else {
            // Nothing is ready: _last_ad is reset so every network becomes eligible and loadable
            // again, and a full reload pass starts.
            _last_ad = Constants.enum_ad.none;
            Alert.toast(_context, _context.getString(R.string.alert_ad_no_fill), 2);
            if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.none, false);
            initAd(Constants.enum_ad.none);
        }
    }

    //리워드 광고 우선, 없으면 어떤광고든 보이는 광고
    public void showAdOrderReward(){
        // Same two-tier scheme as showAdOrder, but reward kinds and the Unity full-screen
        // placement come ahead of full-screen ads. Facebook and AdColony are not tried, so a
        // queued entry of those types is consumed and the second tier runs.
        Constants.enum_ad adType = _ad_queue.size() > 0 ? _ad_queue.poll() : Constants.enum_ad.none;
        String str_ad_arr = adType.name();
        int q_count = _ad_queue.size();

        //구글리워드
        if (adType == Constants.enum_ad.g_reward && _rewardedAd != null && _rewardedAd.isLoaded()) {
            showGoogleRewardAd();
        }

        //유니티전면광고
        else if (adType == Constants.enum_ad.unityAds_full && UnityAds.isReady(placementVideoId)) {
            showUnityAdsFull();   //유니티 전면
        }

        //유니티리워드
        else if (adType == Constants.enum_ad.unityAds_reward && UnityAds.isReady(placementRewardVideoId)) {
            showUnityAdsReward();
        }

        //벙글 리워드 광고
        else if (adType == Constants.enum_ad.vungle_reward && Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) {
            showVungleReward();
        }


        //구글전면
        else if (adType == Constants.enum_ad.g_full_screen && _interstitialAd != null && _interstitialAd.isLoaded()) {
            _interstitialAd.show();
        }

        //카울리
        else if (adType == Constants.enum_ad.cauly_full && _interstialCaulyAd != null && _interstialCaulyAd.canShow() && SPUtil.getInstance().getUseCaulyYn(_context).equals("Y")) {
            _interstialCaulyAd.show();
        }

        //구글리워드전면
        else if (adType == Constants.enum_ad.g_reward_full && _rewardedInterstitialAd != null){
            showGoogleRewardFull();
        }

        //와드
        else if (adType == Constants.enum_ad.wad_full && _interstitialWad != null && _interstitialWad.isReady() && SPUtil.getInstance().getUseWadYn(_context).equals("Y")) {
            _interstitialWad.show();
        }

        //벙글전면
        else if (adType == Constants.enum_ad.vungle_full && Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            showVungleFull();   //벙글 전면
        }

        //mopub
        else if (adType == Constants.enum_ad.mopub_full && _mopubInterstitial != null && _mopubInterstitial.isReady()) {
            _mopubInterstitial.show();
        }


        //구글리워드
        else if (_last_ad != Constants.enum_ad.g_reward && _rewardedAd != null && _rewardedAd.isLoaded()) {
            showGoogleRewardAd();
        }

        //유니티전면광고
        else if (_last_ad != Constants.enum_ad.unityAds_full && UnityAds.isReady(placementVideoId)) {
            showUnityAdsFull();   //유니티 전면
        }

        //유니티리워드
        else if (_last_ad != Constants.enum_ad.unityAds_reward && UnityAds.isReady(placementRewardVideoId)) {
            showUnityAdsReward();
        }

        //벙글 리워드
        else if (_last_ad != Constants.enum_ad.vungle_reward && Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) {
            showVungleReward();
        }


        //구글전면
        else if (_last_ad != Constants.enum_ad.g_full_screen && _interstitialAd != null && _interstitialAd.isLoaded()) {
            _interstitialAd.show();
        }

        //카울리
        else if (_last_ad != Constants.enum_ad.cauly_full && _interstialCaulyAd != null && _interstialCaulyAd.canShow() && SPUtil.getInstance().getUseCaulyYn(_context).equals("Y")) {
            _interstialCaulyAd.show();
        }

        //구글리워드전면
        else if (_last_ad != Constants.enum_ad.g_reward_full && _rewardedInterstitialAd != null){
            showGoogleRewardFull();
        }

        //와드
        else if (_last_ad != Constants.enum_ad.wad_full && _interstitialWad != null && _interstitialWad.isReady() && SPUtil.getInstance().getUseWadYn(_context).equals("Y")) {
            _interstitialWad.show();
        }


        //벙글전면
        else if (_last_ad != Constants.enum_ad.vungle_full && Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            showVungleFull();   //벙글 전면
        }

        //mopub
        else if (_last_ad != Constants.enum_ad.mopub_full && _mopubInterstitial != null && _mopubInterstitial.isReady()) {
            _mopubInterstitial.show();
        }


            //광고없으면
        else {
            Alert.toast(_context, _context.getString(R.string.alert_ad_no_fill), 2);
            _last_ad = Constants.enum_ad.none;
            if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.none, false);
            initAd(Constants.enum_ad.none);
        }
    }

    //전면광고만 wad, cauly, g_full_screen
    public void showAdOrder_Interstitial(){
        //카울리
        if (_last_ad != Constants.enum_ad.cauly_full && _interstialCaulyAd != null && _interstialCaulyAd.canShow() && SPUtil.getInstance().getUseCaulyYn(_context).equals("Y")) {
            // Tries Cauly, Wad and then the Google interstitial, skipping _last_ad and recording
            // the choice. If none qualifies, the same three are retried ignoring _last_ad. If none
            // is ready at all the call does nothing: no toast and no reload.
            _interstialCaulyAd.show();
            _last_ad = Constants.enum_ad.cauly_full;
        }

        //와드
        else if (_last_ad != Constants.enum_ad.wad_full && _interstitialWad != null && _interstitialWad.isReady() && SPUtil.getInstance().getUseWadYn(_context).equals("Y")) {
            _interstitialWad.show();
            _last_ad = Constants.enum_ad.wad_full;
        }

        //구글전면
        else if (_last_ad != Constants.enum_ad.g_full_screen && _interstitialAd != null && _interstitialAd.isLoaded()) {
            _interstitialAd.show();
            _last_ad = Constants.enum_ad.g_full_screen;
        }

        //카울리
        else if (_interstialCaulyAd != null && _interstialCaulyAd.canShow() && SPUtil.getInstance().getUseCaulyYn(_context).equals("Y")) {
            // Second pass; it ignores _last_ad and leaves it unchanged.
            _interstialCaulyAd.show();
        }

        //와드
        else if (_interstitialWad != null && _interstitialWad.isReady() && SPUtil.getInstance().getUseWadYn(_context).equals("Y")) {
            _interstitialWad.show();
        }

        //구글전면
        else if (_interstitialAd != null && _interstitialAd.isLoaded()) {
            _interstitialAd.show();
        }
    }

    /**
     * Requires _rewardedAd to be non-null; the callers check isLoaded() first. Credit and reload
     * happen only in onUserEarnedReward, so closing before the reward gives nothing.
     */
    public final void showGoogleRewardAd(){
        RewardedAdCallback adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {}

            @Override
            public void onRewardedAdClosed() {}

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                if (rewardItem != null) {
                    String rewardAmount;
                    rewardAmount = rewardItem.toString() + "::" + rewardItem.getType() + "::" + String.valueOf(rewardItem.getAmount());
                }

                //로드한다.
                initAd(Constants.enum_ad.none);

                //유저에게 티켓을 준다.
                requestAdPoint(Constants.enum_ad.g_reward.name());

            }
        };

        _rewardedAd.show(_activity, adCallback);
    }

    /**
     * Shows the held rewarded interstitial if there is one and does nothing when the field is
     * null; exceptions from show are printed and swallowed.
     */
    public final void showGoogleRewardFull(){ //리워드 전면

        try {
            if (_rewardedInterstitialAd != null){
                OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem reward) {
                        // Handle the reward.
                        String rewardAmount = reward.toString();

                        // Cleared before initAd so that the null check there allows a new load.
                        _rewardedInterstitialAd = null;   //광고 한번 보면 지운다.

                        //로드한다.
                        initAd(Constants.enum_ad.none);

                        //유저에게 티켓을 준다.
                        requestAdPoint(Constants.enum_ad.g_reward_full.name());
                    }
                };
                _rewardedInterstitialAd.show(_activity, rewardListener);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes and then re-adds the single listener, so it is registered exactly once however often
     * this is called; that listener queues Unity ready events and credits views.
     */
    public final void showUnityAdsFull(){
        if (_myAdsListener == null) _myAdsListener = new UnityAdsListener();
        if (_myAdsListener != null) {
            UnityAds.removeListener(_myAdsListener);
            UnityAds.addListener(_myAdsListener);
        }
        UnityAds.show(_activity, placementVideoId);
    }

    /**
     * Same listener registration as showUnityAdsFull; only the placement differs.
     */
    public final void showUnityAdsReward(){
        if (_myAdsListener == null) _myAdsListener = new UnityAdsListener();
        if (_myAdsListener != null) {
            UnityAds.removeListener(_myAdsListener);
            UnityAds.addListener(_myAdsListener);
        }
        UnityAds.show(_activity, placementRewardVideoId);
    }

    public final void showVungleReward(){
        AdConfig adConfig = new com.vungle.warren.AdConfig();
        adConfig.setAdOrientation(0);
        adConfig.setMuted(true);
        adConfig.setBackButtonImmediatelyEnabled(true);

        // If the placement cannot play, nothing is shown and no other network is tried.
        if (Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) {
            PlayAdCallback eventListener = new PlayAdCallback() {
                @Override
                public void creativeId(String id) {}
                @Override
                public void onAdStart(String id) {}
                @Override
                public void onAdViewed(String id) {}
                @Override
                public void onAdEnd(String id) {}
                // This three-argument onAdEnd reloads and credits whatever the completed and
                // isCTAClicked flags are, including when completed is false.
                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                    //광고보기가 끝났으면 다시 로드하고, 포인트를 추가한다.
                    //로드한다.
                    initAd(Constants.enum_ad.none);

                    //유저에게 티켓을 준다.
                    requestAdPoint(Constants.enum_ad.vungle_reward.name());
                }
                @Override
                public void onAdClick(String id) {}
                @Override
                public void onAdRewarded(String id) {}
                @Override
                public void onAdLeftApplication(String id) {}
                @Override
                public void onError(String id, VungleException exception) {
                    // No credit or reload follows a playback error.
                    String errTxt = "_txtAd, Vungle, onError, id " + id+ ", exception : " + exception;
                }
            };
            Vungle.playAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID", adConfig, eventListener);
        }
    }

    public final void showVungleFull(){
        com.vungle.warren.AdConfig adConfig = new com.vungle.warren.AdConfig();
        adConfig.setAdOrientation(0);
        adConfig.setMuted(true);
        adConfig.setBackButtonImmediatelyEnabled(true);

        // Same flow as showVungleReward, but on the full-screen placement and credited as
        // vungle_full.
        if (Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            PlayAdCallback eventListener = new PlayAdCallback() {
                @Override
                public void creativeId(String id) {}
                @Override
                public void onAdStart(String id) {}
                @Override
                public void onAdViewed(String id) {}
                @Override
                public void onAdEnd(String id) {}
                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

                    //광고보기가 끝났으면 다시 로드하고, 포인트를 추가한다.
                    //로드한다.
                    initAd(Constants.enum_ad.none);

                    //유저에게 티켓을 준다.
                    requestAdPoint(Constants.enum_ad.vungle_full.name());

                }
                @Override
                public void onAdClick(String id) {}
                @Override
                public void onAdRewarded(String id) {}
                @Override
                public void onAdLeftApplication(String id) {}
                @Override
                public void onError(String id, VungleException exception) {
                    String errTxt = "_txtAd, Vungle, onError, id " + id+ ", exception : " + exception;
                }
            };

            Vungle.playAd("YOUR_VUNGLE_FULL_PLACEMENT_ID", adConfig, eventListener);
        }
    }

    /**
     * Builds and starts loading a new Google interstitial and returns it. It returns null while
     * g_full_screen is _last_ad or _context is null, and initAd then keeps the old field.
     */
    public final InterstitialAd createFullScreen(){
        InterstitialAd interstitialFullScreen = null;
        if (_last_ad == Constants.enum_ad.g_full_screen) return interstitialFullScreen;

        try {
            // The old ad's listener is removed first, so late callbacks from it no longer queue
            // entries or trigger reloads and credits.
            if (_interstitialAd != null) _interstitialAd.setAdListener(null);
            if (_context == null) return null;

            // Create the extras bundle, put the key/value pairs into the extras bundle.
            Bundle extras = new FacebookExtras().setNativeBanner(false).build();
            // The same extras bundle, with content rating "T", is attached for both the Unity and
            // Facebook mediation adapters.
            extras.putString("max_ad_content_rating", "T");

            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(UnityAdapter.class, extras)
                    .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                    .build();
            //광고생성
            interstitialFullScreen = new InterstitialAd(_context);
            interstitialFullScreen.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
            interstitialFullScreen.loadAd(adRequest);
            // The listener is attached after loadAd is called; setAdListener(null) clears any
            // previous one first.
            interstitialFullScreen.setAdListener(null);
            interstitialFullScreen.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    _ad_queue.offer(Constants.enum_ad.g_full_screen);
                    if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.g_full_screen, true);
                }
                @Override
                public void onAdFailedToLoad(int i) {
                    // initAd(g_full_screen) loads nothing, so a failed load waits for the next
                    // initAd(none) pass.
                    initAd(Constants.enum_ad.g_full_screen);     //실패 -> 다른광고 로드
                }
                @Override
                public void onAdOpened() {
                }
                @Override
                public void onAdLeftApplication() {
                }
                @Override
                public void onAdClosed() {
                    //로드한다.
                    initAd(Constants.enum_ad.none);

                    //유저에게 티켓을 준다.
                    requestAdPoint(Constants.enum_ad.g_full_screen.name());
                }
                @Override
                public void onAdClicked() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return interstitialFullScreen;
    }

    /**
     * Replaces _interstialCaulyAd with a fresh object and requests a fill, unless Cauly was the
     * last shown network.
     */
    public final void createCaulyAd(){
        if (_last_ad == Constants.enum_ad.cauly_full) return;
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder("YOUR_CAULY_APP_CODE").build();
        _interstialCaulyAd = new CaulyInterstitialAd();
        _interstialCaulyAd.setAdInfo(adInfo);

        _interstialCaulyAd.setInterstialAdListener(new CaulyInterstitialAdListener() {
            @Override
            public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean isChargeableAd) {

                // Only chargeable fills are queued; a non-chargeable fill is dropped the same way
                // a failed request is.
                if (!isChargeableAd) {
                    _interstialCaulyAd.setInterstialAdListener(null);
                    _interstialCaulyAd = null;
                } else {
                    _ad_queue.offer(Constants.enum_ad.cauly_full);
                    if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.cauly_full, true);
                }
            }
            @Override
            public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, int i, String s) {
                _interstialCaulyAd.setInterstialAdListener(null);
                _interstialCaulyAd = null;
            }

            @Override
            public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                // 인터스티셜 광고가 닫힐 때 호출됩니다.

                _interstialCaulyAd.setInterstialAdListener(null);
                // The field is cleared before the credit and reload so that initAd's readiness
                // check can recreate the ad; here the credit is sent before the reload.
                _interstialCaulyAd = null;

                //유저에게 티켓을 준다.
                requestAdPoint(Constants.enum_ad.cauly_full.name());

                //광고보기가 끝났으면 다시 로드한다.
                initAd(Constants.enum_ad.none);
            }
            @Override
            public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                // 인터스티셜 광고를 실행 시켰을 때 호출됩니다.
                if (_interstialCaulyAd != null) _interstialCaulyAd.cancel();

                // Leaving the app through the ad is handled as a finished view: the ad is
                // cancelled if present, cleared, credited and reloaded.
                _interstialCaulyAd.setInterstialAdListener(null);
                _interstialCaulyAd = null;

                //유저에게 티켓을 준다.
                requestAdPoint(Constants.enum_ad.cauly_full.name());

                initAd(Constants.enum_ad.none);
            }
        });

        // The request needs an activity; if _activity is null the new object stays unloaded.
        if (_interstialCaulyAd != null && _activity != null) _interstialCaulyAd.requestInterstitialAd(_activity);
    }

    /**
     * Skips while wad_full is _last_ad; otherwise builds a new Wad interstitial, attaches its
     * listener and starts a load.
     */
    public final void createInterstitialWAD(){
        if (_last_ad == Constants.enum_ad.wad_full) return;

        // The previous instance is destroyed before it is replaced.
        if (_interstitialWad != null) _interstitialWad.destroy();
        String APP_CODE = "YOUR_WAD_APP_CODE";
        String UNIT_ID = "YOUR_WAD_UNIT_ID";
        _interstitialWad = new WInterstitial(_activity, APP_CODE, UNIT_ID);  // Context, APP_CODE, UNIT_ID
        _interstitialWad.setTesting(false);    // test 모드 테스트 광고 사용일때: true

        _interstitialWad.setInterstitialAdListener(null);
        _interstitialWad.setInterstitialAdListener(new WInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(final WInterstitial ad) {
                _ad_queue.offer(Constants.enum_ad.wad_full);
                if (_onAdFullManagerListener != null) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.wad_full, true);
            }

            @Override
            public void onInterstitialFailed(final WInterstitial ad, WErrorCode errorCode) {
                errorCode.toString();

                // A failed load clears the field, so the next initAd(none) pass can build a new
                // one if the Wad preference is "Y".
                if (_interstitialWad != null) _interstitialWad.destroy();
                _interstitialWad = null;

            }

            @Override
            public void onInterstitialShown(final WInterstitial ad) {
            }

            @Override
            public void onInterstitialClicked(final WInterstitial ad) {
                // A click and a dismissal are handled alike: each destroys the ad, runs a reload
                // pass and calls requestAdPoint.
                if (_interstitialWad != null) _interstitialWad.destroy();
                _interstitialWad = null;

                initAd(Constants.enum_ad.none);

                //유저에게 티켓을 준다.
                requestAdPoint(Constants.enum_ad.wad_full.name());
            }

            @Override
            public void onInterstitialDismissed(final WInterstitial ad) {

                //광고보기가 끝났으면 다시 로드한다.
                if (_interstitialWad != null) _interstitialWad.destroy();
                _interstitialWad = null;

                initAd(Constants.enum_ad.none);

                //유저에게 티켓을 준다.
                requestAdPoint(Constants.enum_ad.wad_full.name());
            }

        });

        // Loading starts only after the listener is attached, so the loaded callback is not
        // missed.
        _interstitialWad.load();

    }

    //유니티 광고 보였을때, 시청 완료/스킵이면 티켓을 준다.
    public class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {
            // Any placement other than placementVideoId is queued and reported as the reward type.
            if (s.equals(placementVideoId)) _ad_queue.offer(Constants.enum_ad.unityAds_full);
            else _ad_queue.offer(Constants.enum_ad.unityAds_reward);
            if (_onAdFullManagerListener != null) {
                if (s.equals(placementVideoId)) _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.unityAds_full, true);
                else _onAdFullManagerListener.setActiveAdText(Constants.enum_ad.unityAds_reward, true);
            }
        }

        @Override
        public void onUnityAdsStart(String s) {
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Completed and skipped views are both credited and trigger a reload; the credit name
            // follows the placement.
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                String ad_arr_str_for_user_gain = "unityAds_full";
                if (s.equals(placementVideoId)) {
                    ad_arr_str_for_user_gain = Constants.enum_ad.unityAds_full.name();
                }
                else {
                    ad_arr_str_for_user_gain = Constants.enum_ad.unityAds_reward.name();
                }

                //유저에게 티켓을 준다.
                requestAdPoint(ad_arr_str_for_user_gain);

                //로드한다.
                initAd(Constants.enum_ad.none);


            } else if (finishState.equals(UnityAds.FinishState.SKIPPED)) {
                String ad_arr_str_for_user_gain = Constants.enum_ad.unityAds_full.name();
                if (s.equals(placementVideoId)) ad_arr_str_for_user_gain = Constants.enum_ad.unityAds_full.name();
                else ad_arr_str_for_user_gain = Constants.enum_ad.unityAds_reward.name();

                //유저에게 티켓을 준다.
                requestAdPoint(ad_arr_str_for_user_gain);

                initAd(Constants.enum_ad.none);

            } else if (finishState.equals(UnityAds.FinishState.ERROR)) {
                // An error passes the Unity type to initAd, which then loads nothing.
                if (s.equals(placementVideoId)) initAd(Constants.enum_ad.unityAds_full);   //유니티 에러 -> 다시 로드 하려고 시도.
                else initAd(Constants.enum_ad.unityAds_reward);   //유니티 에러 -> 다시 로드 하려고 시도.
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            unityAdsError.toString();
        }
    }

}
