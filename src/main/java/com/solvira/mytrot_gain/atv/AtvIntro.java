/*
 * Runs the launch screen. On each resume, until an ad flow starts, it asks the server for version
 * information, stores the returned config, and then prompts for an update, shows an opening ad, or
 * waits briefly before leaving. init preloads full-screen ads from several networks and caches the
 * push token, and callApi_member_login_after reports the login and can do the route. Most routes
 * pick AtvVote when an encoded user number is stored and AtvMain otherwise, carrying a 'push'
 * bundle from the launch intent; the non-member branches go straight to AtvMain. In the ad path an
 * app-open ad callback and a six-second timer share three flags, and whichever finishes last
 * leaves the screen.
 */
package com.solvira.mytrot_gain.atv;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.solvira.mytrot_gain.MyTrotApp;
import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.main.AtvMain;
import com.solvira.mytrot_gain.atv.vote.AtvVote;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.network.APIClient;
import com.solvira.mytrot_gain.network.APIInterface;
import com.solvira.mytrot_gain.network.CustomJsonHttpResponseHandler;
import com.solvira.mytrot_gain.util.AdFullOrgManager;
import com.solvira.mytrot_gain.util.Alert;
import com.solvira.mytrot_gain.util.AppOpenAdManager;
import com.solvira.mytrot_gain.util.CommonUtil;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;
import com.fsn.cauly.CaulyInterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.igaworks.v2.core.AdBrixRm;
import com.unity3d.ads.UnityAds;
import com.wafour.ads.sdk.interstitial.WInterstitial;

import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;

public class AtvIntro extends AtvBase {
    /**
     * True after the version request fails, false after it answers.
     */
    public boolean _isCallApiFailed;
    /**
     * Becomes true once the ad path is chosen; from then on onResume skips the version check, so
     * coming back to this screen after the ad does not start the flow again.
     */
    public boolean _isShowAd = false;

    public AppOpenAdManager appOpenAdManager;
    /**
     * isAdShown, isAdDismissed and isLoadCompleted let the app-open ad callback and the timer
     * agree on who routes: the callback routes on dismissal only if the timer has finished, and
     * the timer routes only if the ad was dismissed or never shown.
     */
    public boolean isAdShown = false;
    public boolean isAdDismissed = false;
    public boolean isLoadCompleted = false;
    // The delays and the ad timer that route onward; released at destroy, so a back press ends the start.
    public Handler _handler = new Handler();
    public CountDownTimer _timerAd;

    /**
     * Preloads the full-screen ads, makes sure a push token is cached and logs the start event.
     */
    @Override
    public void init() {
        // Hides the base screen's title bar and bottom area, leaving only the intro layout.
        _baseTopTitle.setVisibility(View.GONE);
        _baseTopBottom.setVisibility(View.GONE);

        //디바이스 고유 id 생성
        String dev = UUID.randomUUID().toString();

        // Uses the app-open ad manager held by the application object, so its loaded ad and
        // isShowingAd state are not owned by this screen.
        appOpenAdManager = ((MyTrotApp) this.getApplication()).appOpenAdManager;

        /**
         * 전면 광고 초기 default 세팅
         */
        String _SPU_V_AD_FULL_SCREEN = SPUtil.getInstance().getAdFullScreen(this);

        // The whole preload runs only when the stored full-screen setting is "Y".
        if (_SPU_V_AD_FULL_SCREEN.equals("Y")) {
            // failLoadAd is none and is not changed in this method, so each failLoadAd test below
            // passes and the attempt counter is raised.
            Constants.enum_ad failLoadAd = Constants.enum_ad.none;

            JSONObject voteAdInfo = SPUtil.getInstance().getVoteAdInfo(_adFullOrgManager._context);
            if (voteAdInfo != null) {
                voteAdInfo.toString();
            }

            if (failLoadAd == Constants.enum_ad.none) {
                // The listener is static on AdFullOrgManager and may be null; when set, it is told
                // that no ad is active yet.
                InterfaceSet.OnAdFullManagerListener onAdFullManagerListener = AdFullOrgManager._onAdFullManagerListener;
                if (onAdFullManagerListener != null) {
                    onAdFullManagerListener.setActiveAdText(Constants.enum_ad.none, false);
                }

                // Keys missing from the vote ad info give 0, 1 and 1.
                int google_full_screen = CommonUtil.getInteger(voteAdInfo, "google_full_screen", 0);
                int google_reward = CommonUtil.getInteger(voteAdInfo, "google_reward", 1);
                int unity_ads = CommonUtil.getInteger(voteAdInfo, "unity_ads", 1);

                // 로드되지 않은 광고만 새로 요청
                InterstitialAd interstitialAd = _adFullOrgManager._interstitialAd;
                // A Google interstitial is requested only when none exists or the existing one has
                // not loaded; a null result from createFullScreen keeps the old object.
                if ((interstitialAd == null || !interstitialAd.isLoaded()) && failLoadAd != Constants.enum_ad.g_full_screen) {
                    InterstitialAd newInterstitialAd = _adFullOrgManager.createFullScreen();
                    if (newInterstitialAd != null) {
                        _adFullOrgManager._interstitialAd = newInterstitialAd;
                    }
                }

                WInterstitial interstitialWad = _adFullOrgManager._interstitialWad;
                // The WAD interstitial additionally needs the stored use-WAD setting to be "Y".
                if ((interstitialWad == null || !interstitialWad.isReady()) && failLoadAd != Constants.enum_ad.wad_full
                        && SPUtil.getInstance().getUseWadYn(_adFullOrgManager._context).equals("Y")) {
                    _adFullOrgManager.createInterstitialWAD();
                }

                CaulyInterstitialAd caulyAd = _adFullOrgManager._interstialCaulyAd;
                // Cauly is requested again whenever there is no ad or the current one cannot show.
                if ((caulyAd == null || !caulyAd.canShow()) && failLoadAd != Constants.enum_ad.cauly_full) {
                    _adFullOrgManager.createCaulyAd();
                }

                UnityAds.isReady(_adFullOrgManager.placementVideoId);
                UnityAds.isReady(_adFullOrgManager.placementRewardVideoId);

                if (failLoadAd == Constants.enum_ad.none) {
                    // _ad_try_count is static, so the count is kept on the class rather than on
                    // this screen.
                    AdFullOrgManager._ad_try_count++;
                }

                String log = "_txtAd initAd, _ad_try_count : " + AdFullOrgManager._ad_try_count
                        + ", unity_ads : " + unity_ads
                        + ", google_full_screen : " + google_full_screen
                        + ", google_reward : " + google_reward
                        + ", failLoadAd : " + failLoadAd;
            } else {
                _adFullOrgManager.canShowAdCount();
            }
        }

        // The push token is cached under SPU_K_REGISTKEY in the spu.pn.sys store; Firebase is
        // asked only when that value is empty.
        String fcm_token = SPUtil.getInstance().readString(this, "spu.pn.sys", "SPU_K_REGISTKEY", "");
        if (FormatUtil.isNullorEmpty(fcm_token)) {
            // The listener is bound to this activity, so it is dropped if the activity stops
            // before the token arrives; the fetch is asynchronous, so a login call sent meanwhile
            // reads the empty default token.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String newToken = instanceIdResult.getToken();
                    SPUtil.getInstance().writeString(AtvIntro.this, "spu.pn.sys", "SPU_K_REGISTKEY", newToken);
                }
            });
        }

        // Records an app_start event with AdBrix on every init.
        AdBrixRm.event("app_start");
    }

    /**
     * Each resume before the ad path starts sends the version check, and its answer decides
     * between the update alert, the ad path and the plain delayed route.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if(_isShowAd == false)
        {
            // Without a network an alert is shown whose close ends the task.
            if(CommonUtil.isNetworkOn(this) == false){
                showAlertEndingApp("인터넷 연결을 확인해주세요.\n\nLTE 혹은 Wifi 를 사용해주세요.");
            }
            // API CALL : 버전 정보 읽어오기
            Call<JsonObject> call_api = APIClient.getClient().create(APIInterface.class).common_check_app_version(
                    SPUtil.getInstance().getUserNoEnc(AtvIntro.this),
                    "1",
                    CommonUtil.getCurrentVersion(AtvIntro.this),
                    "MYTROT_GAIN");

            // The request carries the encoded user number, "1", the current app version and the
            // app code; it runs asynchronously and the answer arrives in onResponse, an error in
            // onFailure.
            call_api.enqueue(new CustomJsonHttpResponseHandler(AtvIntro.this, call_api.toString()) {
                @Override
                public void onResponse(int statusCode, String header, final JSONObject res) {

                    _isCallApiFailed = false;
                    JSONObject data = CommonUtil.getJSONObject(res, "data");
                    String new_app_version = CommonUtil.getString(data, "new_app_version");
                    String new_must_update = CommonUtil.getString(data, "new_must_update");

                    JSONObject config_info = CommonUtil.getJSONObject(data, "config_info");
                    // config_info is saved on every answer, before the route is chosen.
                    SPUtil.getInstance().setAppConfig(AtvIntro.this, config_info);

                    // An empty new_app_version or new_must_update means no update is offered; for
                    // example, new_app_version "" with new_must_update "Y" still goes on as if the
                    // app were current.
                    if (FormatUtil.isNullorEmpty(new_app_version) || FormatUtil.isNullorEmpty(new_must_update)) {

                        //광고 표출
                        String lastShowAdDate = SPUtil.getInstance().readString(AtvIntro.this, "spu.pn.sys", "SPU_K_ATTEND_DATE", "");

                        String _SPU_V_AD_FULL_SCREEN = SPUtil.getInstance().getAdFullScreen(AtvIntro.this);
                        // The ad path needs all three conditions: FormatUtil.getCurrentDate()
                        // equal to the stored SPU_K_ATTEND_DATE value, no ad-remove item, and the
                        // full-screen setting "Y". If any one fails, the else branch routes after
                        // 1.8 seconds.
                        if(FormatUtil.getCurrentDate().equals(lastShowAdDate) && SPUtil.getInstance().getIsHaveAdRemoveItem(AtvIntro.this) == false && _SPU_V_AD_FULL_SCREEN.equals("Y"))
                        {
                            _isShowAd = true;

                            if(SPUtil.getInstance().getUserNo(AtvIntro.this) > 0)
                            {                                //회원인 경우에만 출석 체크
                                // false: attendance is reported without routing, because leaving
                                // the screen is left to the ad flow.
                                callApi_member_login_after(false);
                            }

                            // One second after the answer the app-open ad is tried and the
                            // six-second timer starts, so the timer's fallback fires about seven
                            // seconds after the answer.
                            _handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // This callback reaches the ad only through the show branch
                                    // below; after a load request it is never attached, so
                                    // isAdShown stays false for this run.
                                    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            isAdShown = true;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            isAdDismissed = true;

                                            // Dismissal routes only if the timer has finished.
                                            // Example: a dismissal at 9 s, after the timer ended
                                            // at 7 s, routes here; a dismissal at 4 s does
                                            // nothing, and the timer routes at 7 s.
                                            if(isLoadCompleted)
                                            {
                                                String userno = SPUtil.getInstance().getUserNoEnc(AtvIntro.this);

                                                // The encoded user number picks the target: present
                                                // means AtvVote, empty means AtvMain.
                                                Intent intent = new Intent(AtvIntro.this, AtvVote.class);
                                                if(FormatUtil.isNullorEmpty(userno))
                                                {
                                                    intent = new Intent(AtvIntro.this, AtvMain.class);
                                                }

                                                // The action stays start_app unless the launch
                                                // intent carried a "push" bundle, which is forwarded
                                                // under the same key with action start_from_push.
                                                intent.setAction("start_app");
                                                if(getIntent().getExtras() != null)
                                                {
                                                    Bundle bundle = getIntent().getExtras().getBundle("push");

                                                    if (bundle != null)
                                                    {
                                                        intent.putExtra("push", bundle);
                                                        intent.setAction("start_from_push");
                                                    }
                                                }
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    };

                                    // 앱 오프닝 광고가 준비되어 있으면 표시, 없으면 로드 요청
                                    if (!appOpenAdManager.isShowingAd) {
                                        // When an app-open ad is already on screen, nothing is
                                        // shown or loaded here; without a ready ad, a load is
                                        // requested with the manager passed as the load callback.
                                        if (!appOpenAdManager.isAdAvailable()) {
                                            if (!appOpenAdManager.isAdAvailable()) {
                                                AppOpenAd.load(appOpenAdManager.application, appOpenAdManager.adUnitId, appOpenAdManager.adRequest,
                                                        appOpenAdManager.orientation, appOpenAdManager);
                                            }
                                        } else {
                                            // The local callback is handed over inside a
                                            // ShowCallback built with the manager, and the ad is
                                            // shown over the manager's most current activity.
                                            AppOpenAdManager.ShowCallback showCallback = new AppOpenAdManager.ShowCallback(appOpenAdManager, fullScreenContentCallback);
                                            appOpenAdManager.ad.show(appOpenAdManager.mostCurrentActivity, showCallback);
                                        }
                                    }

                                    // Six seconds with one-second ticks; onTick does nothing, and
                                    // only onFinish matters.
                                    _timerAd = new CountDownTimer(6000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // Marks the wait as over so that a later dismissal can
                                            // route.
                                            isLoadCompleted = true;

                                            // No app-open ad was shown: when at least one
                                            // interstitial is ready, AdFullOrgManager shows them
                                            // in its order and no route starts here, leaving it to
                                            // configureListener's onAdClose handler; otherwise the
                                            // screen routes after 500 ms.
                                            if(isAdShown == false)
                                            {
                                                if (_adFullOrgManager != null && _adFullOrgManager.canShowAdCount_Interstitial(false) > 0) { //수신 광고가 있으면.
                                                    _adFullOrgManager.canShowAdCount_Interstitial(false);
                                                    _adFullOrgManager.showAdOrder_Interstitial();//수신광고 오더대로 표시
                                                } else {
                                                    _handler.postDelayed(new Runnable() {
                                                        public void run() {
                                                            String userno = SPUtil.getInstance().getUserNoEnc(AtvIntro.this);

                                                            Intent intent = new Intent(AtvIntro.this, AtvVote.class);
                                                            if (FormatUtil.isNullorEmpty(userno)) {
                                                                intent = new Intent(AtvIntro.this, AtvMain.class);
                                                            }

                                                            intent.setAction("start_app");
                                                            if (getIntent().getExtras() != null) {
                                                                Bundle bundle = getIntent().getExtras().getBundle("push");

                                                                if (bundle != null) {
                                                                    intent.putExtra("push", bundle);
                                                                    intent.setAction("start_from_push");
                                                                }
                                                            }
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }, 500);
                                                }
                                            }
                                            else {
                                                // Shown and already dismissed: route now. Shown but
                                                // still open: nothing happens here, and the
                                                // dismissal callback routes because isLoadCompleted
                                                // is now true.
                                                if(isAdDismissed)
                                                {
                                                    String userno = SPUtil.getInstance().getUserNoEnc(AtvIntro.this);

                                                    Intent intent = new Intent(AtvIntro.this, AtvVote.class);
                                                    if(FormatUtil.isNullorEmpty(userno))
                                                    {
                                                        intent = new Intent(AtvIntro.this, AtvMain.class);
                                                    }

                                                    intent.setAction("start_app");
                                                    if(getIntent().getExtras() != null)
                                                    {
                                                        Bundle bundle = getIntent().getExtras().getBundle("push");

                                                        if (bundle != null) {
                                                            intent.putExtra("push", bundle);
                                                            intent.setAction("start_from_push");
                                                        }
                                                    }
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        }
                                    }.start();
                                }
                            }, 1000);
                        }
                        else
                        {
                            // No ad: after 1.8 seconds members are routed by the login call, and
                            // others go straight to AtvMain with no action and no push bundle.
                            _handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(SPUtil.getInstance().getUserNo(AtvIntro.this) > 0)
                                    {//회원인 경우에만 출석 체크
                                        callApi_member_login_after(true);
                                    }
                                    else {
                                        Intent intent = new Intent();
                                        intent.setClass(AtvIntro.this, AtvMain.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, 1800);
                        }
                    }
                    else {

                        // Update offered. The close listener opens the store page when which is 1;
                        // any other value, or an exception while opening the store, continues like
                        // the no-ad path.
                        Alert alert = new Alert();
                        alert._closeListener = new InterfaceSet.OnCloseListener() {
                            @Override
                            public void onClose(DialogInterface dialog, int which) {
                                try
                                {
                                    if (which == 1) {  //버전업
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The market URI opens the Play Store page for this
                                        // package, and finishAffinity then ends the whole task.
                                        intent.setData(Uri.parse("market://details?id=com.solvira.mytrot_gain"));
                                        startActivity(intent);
                                        finishAffinity();
                                    }
                                    else {   // 아니요
                                        if(SPUtil.getInstance().getUserNo(AtvIntro.this) > 0)
                                        {
                                            callApi_member_login_after(true);
                                        }
                                        else {
                                            Intent intent = new Intent();
                                            intent.setClass(AtvIntro.this, AtvMain.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();

                                    if(SPUtil.getInstance().getUserNo(AtvIntro.this) > 0)
                                    {
                                        callApi_member_login_after(true);
                                    }
                                    else {
                                        Intent intent = new Intent();
                                        intent.setClass(AtvIntro.this, AtvMain.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        };

                        String strAlert = "플레이스토어에서 앱을 업데이트 받아주세요.";
                        // "N" adds a question to the text. Example: "Y" shows the plain text in a
                        // one-button alert, "N" shows the question with 확인 and 취소, and any other
                        // value shows the plain text with both buttons.
                        if(new_must_update.equals("N"))
                            strAlert = "플레이스토어에서 앱을 업데이트 받아주세요.\n\n업데이트 받으시겠습니까?";

                        if(new_must_update.equals("Y"))
                            alert.showAlert(AtvIntro.this, strAlert);
                        else
                            alert.showAlert(AtvIntro.this, strAlert, false, new String[] { "확인", "취소" });
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    _isCallApiFailed = true;
                    // Online but without an answer, the splash would wait forever: the alert's
                    // close ends the task as it does without a network (that alert is already up).
                    if(CommonUtil.isNetworkOn(AtvIntro.this)){
                        showAlertEndingApp("서버에 연결할 수 없습니다.\n\n잠시 후에 다시 이용해주세요.");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // null removes every pending runnable, covering the 1 s, 500 ms and 1.8 s delays.
        _handler.removeCallbacksAndMessages(null);
        // Cancelling stops onFinish from routing after the screen is gone.
        if(_timerAd != null) _timerAd.cancel();
    }

    /**
     * Shows msg; closing the alert ends the whole task through finishAffinity.
     */
    private void showAlertEndingApp(String msg) {
        Alert alert = new Alert();
        alert._closeListener = new InterfaceSet.OnCloseListener() {
            @Override
            public void onClose(DialogInterface dialog, int which) {
                AtvIntro.this.finishAffinity();
            }
        };
        alert.showAlert(this, msg);
    }

    /**
     * Reports the login for the stored user with the app code, version and cached push token. With
     * gotoMove true, the answer or a failure routes to AtvVote or AtvMain; with false, nothing
     * else happens.
     */
    public final void callApi_member_login_after(boolean gotoMove)
    {
        final String _strUserNo = SPUtil.getInstance().getUserNoEnc(this);
        String _strVersionCode = CommonUtil.getCurrentVersion(this);

        String _FCM = SPUtil.getInstance().readString(this, "spu.pn.sys", "SPU_K_REGISTKEY", "");
        Call<JsonObject> call_api = APIClient.getClient().create(APIInterface.class).member_login_after(_strUserNo, "1",
                "MYTROT_GAIN",_strVersionCode,_FCM);
        call_api.enqueue(new CustomJsonHttpResponseHandler(this, call_api.toString()) {
            @Override
            public void onResponse(int statusCode, String header, final JSONObject res) {
                Intent startIntent = getIntent();

                if(gotoMove) {

                    String userno = SPUtil.getInstance().getUserNoEnc(AtvIntro.this);

                    Intent intent = new Intent(AtvIntro.this, AtvVote.class);
                    if (FormatUtil.isNullorEmpty(userno)) {
                        intent = new Intent(AtvIntro.this, AtvMain.class);
                    }

                    intent.setAction("start_app");
                    if (getIntent().getExtras() != null) {
                        Bundle bundle = getIntent().getExtras().getBundle("push");

                        if (bundle != null) {
                            intent.putExtra("push", bundle);
                            intent.setAction("start_from_push");
                        }
                    }
                    startActivity(intent);
                    finish();
                }
            }

            // Without an answer the route is the same as with one, so the intro does not hang.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onResponse(-1, "", null);
            }
        });
    }

    @Override
    public void setView() {
        // Supplies atv_intro to AtvBase as this screen's layout.
        setView(R.layout.atv_intro);
    }

    @Override
    public void findView(){}

    @Override
    public void configureListener() {

        // onAdClose routes onward with the same target and push rules as the other paths.
        _adFullOrgManager._onAdCompleteListener = new InterfaceSet.OnAdCompleteListener() {
            @Override
            public void onAdClose() {

                String userno = SPUtil.getInstance().getUserNoEnc(AtvIntro.this);

                Intent intent = new Intent(AtvIntro.this, AtvVote.class);
                if(FormatUtil.isNullorEmpty(userno))
                {
                    intent = new Intent(AtvIntro.this, AtvMain.class);
                }

                intent.setAction("start_app");
                if(getIntent().getExtras() != null)
                {
                    Bundle bundle = getIntent().getExtras().getBundle("push");

                    if (bundle != null)
                    {
                        intent.putExtra("push", bundle);
                        intent.setAction("start_from_push");
                    }
                }
                startActivity(intent);
                finish();

                // The listener clears itself after routing, so the manager no longer holds this
                // screen's handler.
                _adFullOrgManager._onAdCompleteListener = null;
            }
        };
    }
}
