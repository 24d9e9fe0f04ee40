/*
 * Tests, under Robolectric, the full-screen ad flow that AdFullOrgManager runs behind the vote
 * header's ad row, the attendance prompt and the More screen. Each test starts the app with parts
 * of the server's config overridden and taps the ad row. It then reads the server's member record:
 * ads_viewed names each ad the server credited, and vote_cnt and point hold the rewards. To act
 * out an ad that has not arrived, a test sets the manager's loaded ad field to null.
 */
package com.solvira.mytrot_gain.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.attend.AtvAttend;
import com.solvira.mytrot_gain.atv.more.AtvMore;
import com.solvira.mytrot_gain.atv.vote.AtvVote;
import com.solvira.mytrot_gain.atv.web.AtvWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import host.AppDriver;
import stubserver.ServerState;

/** Which ad AdFullOrgManager.show picks, the house/special popup turn, where an ad's close goes, the double-tap guard. */
@RunWith(RobolectricTestRunner.class)
public class AdFullOrgManagerTest {

    /** Starts the app for the member with the server's config changed as given (key, value, ...); the daily attendance prompt stays open. */
    private static AppDriver launch(String member, Object... config) throws Exception {
        // Each key/value pair is turned into a JSON tree by Gson, so numbers, strings, maps and
        // lists become the matching JSON values. An odd number of arguments fails on config[i +
        // 1].
        AppDriver app = new AppDriver();
        for (int i = 0; i < config.length; i += 2)
            app.server.state().config_info.add((String) config[i], new Gson().toJsonTree(config[i + 1]));
        app.signIn(member);
        app.launch(null);
        return app;
    }

    private static String screen(AppDriver app) {
        // Holds the texts of the top screen's own window only; dialogs have their own windows and
        // are left out.
        return String.join(" | ", AppDriver.texts(app.top().getWindow().getDecorView()));
    }

    private static Map<String, Object> ad(int seq, String name) {
        return Map.of("seq", seq, "ad_name", name);
    }

    private static boolean holdsAdView(View v) {
        if (v instanceof AdView) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holdsAdView(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * enc_1002 starts with 5 tickets and 0 points. One Google full-screen ad adds one ticket and
     * 10 points (6 and 10.0 on the server), and the alert must be confirmed before the header
     * shows them. With the server stopped, the next ad's credit fails and an alert asks the member
     * to try later.
     */
    @Test
    public void voteHeaderAdShowsTheAdTheSequenceNamesAndTheServerCreditsIt() throws Exception {
        // enc_1002 is below the board level: the credit comes in an alert.
        AppDriver app = launch("enc_1002");
        app.step("button:취소");
        ServerState.Member m = app.server.state().member("enc_1002");
        assertTrue(screen(app), screen(app).contains("투표권 : 5장 | 포인트 : 0 P"));
        app.step("tap:baseAd");
        assertEquals(List.of("g_full_screen"), m.ads_viewed);
        assertEquals(6, m.vote_cnt);
        assertEquals(10.0, m.point, 0);
        assertEquals("[투표권 1장, 10포인트 적립!, 확인]", AppDriver.texts(app.dialog().getWindow().getDecorView()).toString());
        app.step("button:확인");
        assertTrue(screen(app), screen(app).contains("투표권 : 6장 | 포인트 : 10 P"));

        app.server.stop();
        app.step("tap:baseAd");
        assertEquals("[적립에 실패했습니다.\n\n잠시 후에 다시 이용해주세요., 확인]", AppDriver.texts(app.dialog().getWindow().getDecorView()).toString());
    }

    @Test
    public void theFullAndRewardSequencesSkipNetworksWithNoFill() throws Exception {
        // One full turn, then two reward turns; Facebook, Cauly and Unity report no fill.
        AppDriver app = launch("enc_1001", "use_cauly_yn", "Y", "vote_ad_info", Map.of("google_full_screen", 1, "google_reward", 2),
                "ad_seq_full_array", List.of(ad(1, "facebook_full"), ad(2, "cauly_full"), ad(3, "g_full_screen")),
                "ad_seq_reward_array", List.of(ad(1, "unityAds_reward"), ad(2, "g_reward")));
        app.step("button:취소");
        app.step("tap:baseAd");
        app.step("tap:baseAd");
        assertEquals(List.of("g_full_screen", "g_reward"), app.server.state().member("enc_1001").ads_viewed);
        // Tickets go from 10 to 12: one for each credited ad, while the skipped networks credit
        // nothing.
        assertEquals(12, app.server.state().member("enc_1001").vote_cnt);
    }

    @Test
    public void everyThirdTryShowsThePopupInsteadWhichCreditsNothing() throws Exception {
        // With no house ads stored the popup is the special one (a banner ad); it credits nothing.
        AppDriver app = launch("enc_1001", "repeat_ppomkki_ad", 3, "ad_banner_full_list", List.of());
        // Tries 1 and 2 each credit an ad and leave no dialog open. Try 3 opens the popup holding
        // an AdView, and closing it leaves tickets at 12 and ads_viewed at 2. Try 4 is an ordinary
        // ad again.
        app.step("button:취소");
        ServerState.Member m = app.server.state().member("enc_1001");
        app.step("tap:baseAd");
        app.step("tap:baseAd");
        assertEquals(2, m.ads_viewed.size());
        assertNull(app.dialog());

        app.step("tap:baseAd");
        assertTrue(app.describe(), holdsAdView(app.dialog().getWindow().getDecorView()));
        app.step("button:닫기");
        assertNull(app.dialog());
        assertEquals(2, m.ads_viewed.size());
        assertEquals(12, m.vote_cnt);

        app.step("tap:baseAd");
        assertNull(app.dialog());
        assertEquals(3, m.ads_viewed.size());
    }

    @Test
    public void withoutSequenceArraysTheFixedFullOrderNeverRepeatsTheAdJustShown() throws Exception {
        // Every turn is a full one: Google full, then the next in line that filled (Google reward full).
        AppDriver app = launch("enc_1001", "vote_ad_info", Map.of("google_full_screen", 1, "google_reward", 0),
                "ad_seq_full_array", List.of(), "ad_seq_reward_array", List.of());
        app.step("button:취소");
        app.step("tap:baseAd");
        app.step("tap:baseAd");
        assertEquals(List.of("g_full_screen", "g_reward_full"), app.server.state().member("enc_1001").ads_viewed);
    }

    /**
     * A click_ad_view_gap of 0 lets taps follow each other without the gap refusal. The first ad
     * is the rewarded interstitial. With that field cleared the rewarded ad plays. With both
     * cleared the no-fill toast shows and nothing is credited, so ads_viewed stays at 2.
     */
    @Test
    public void withFullScreenOffTheRewardAdsComeFirstAndWithNoAdTheNoFillToast() throws Exception {
        AppDriver app = launch("enc_1001", "ad_full_screen", "N", "click_ad_view_gap", 0);
        app.step("button:취소");
        ServerState.Member m = app.server.state().member("enc_1001");
        AdFullOrgManager ads = app.top(AtvVote.class)._adFullOrgManager;
        app.steps("tap:baseAd", "button:확인");
        // The next ads asked for have not come in (yet).
        ads._rewardedInterstitialAd = null;
        app.steps("tap:baseAd", "button:확인");
        assertEquals(List.of("g_reward_full", "g_reward"), m.ads_viewed);

        ads._rewardedInterstitialAd = null;
        ads._rewardedAd = null;
        app.step("tap:baseAd");
        assertEquals(app.top().getString(R.string.alert_ad_no_fill), ShadowToast.getTextOfLatestToast());
        assertEquals(2, m.ads_viewed.size());
    }

    @Test
    public void theNthTryPopupIsSometimesAHouseAdWhoseCloseCreditsAdHouse() throws Exception {
        // Every try is the popup; the stored house banner comes 15 times in 100, else the special popup.
        AppDriver app = launch("enc_1001", "repeat_ppomkki_ad", 1);
        app.step("button:취소");
        ServerState.Member m = app.server.state().member("enc_1001");
        // At 15 in 100, the chance that all 200 tries give the special popup is 0.85^200, about 8
        // in 10^15, so the loop ends on a house ad. Only that house ad is credited, taking tickets
        // from 10 to 11.
        boolean special = true;
        for (int i = 0; i < 200 && special; i++) {
            app.step("tap:baseAd");
            special = holdsAdView(app.dialog().getWindow().getDecorView());
            app.step("button:닫기");
        }
        assertFalse(special);
        assertEquals(List.of("ad_house"), m.ads_viewed);
        assertEquals(11, m.vote_cnt);
        assertTrue(screen(app), screen(app).contains("투표권 : 11장"));
    }

    @Test
    public void aCompleteOrMissionListenerTakesTheAdsCloseInsteadOfACreditOnce() throws Exception {
        // A repeat_ppomkki_ad of 100 keeps the popup out of these few tries. Confirming attendance
        // shows an ad whose close goes to the attendance screen: 3 tickets, 10 to 13, with nothing
        // in ads_viewed. The header ad after it is credited as usual.
        AppDriver app = launch("enc_1001", "repeat_ppomkki_ad", 100);
        ServerState.Member m = app.server.state().member("enc_1001");
        app.step("button:확인"); // attend now: ad, then attendance through the complete listener
        app.top(AtvAttend.class);
        assertEquals("출석 완료! 투표권 3장이 지급되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), m.ads_viewed);
        assertEquals(13, m.vote_cnt);
        app.step("back");
        app.step("tap:baseAd");
        assertEquals(1, m.ads_viewed.size());

        // The puzzle row's interstitial closes into the mission listener, which opens the puzzle.
        app.step("tap:btnMenuMore");
        app.step("tap:basePuzzle");
        assertEquals("puzzle", app.top(AtvWeb.class).getIntent().getStringExtra("EXTRAS_TYPE"));
        assertEquals(1, m.ads_viewed.size());
        app.step("back");
        app.step("tap:baseAd");
        assertEquals(2, m.ads_viewed.size());
        // More's ticket label must match the server's count after More's own ad credit.
        assertEquals(m.vote_cnt + "장", ((TextView) app.top(AtvMore.class).findViewById(R.id.txtVoteCount)).getText().toString());

        // Back on the vote screen (brought to the front) its header hears the next credit, and More's after that.
        app.steps("tap:btnMenuVote", "wait:3000"); // past the header's own refresh after resuming
        app.step("tap:baseAd");
        assertEquals(3, m.ads_viewed.size());
        assertTrue(screen(app), screen(app).contains("투표권 : " + m.vote_cnt + "장"));
        app.steps("tap:btnMenuMore", "wait:3000");
        app.step("tap:baseAd");
        assertEquals(4, m.ads_viewed.size());
        assertEquals(m.vote_cnt + "장", ((TextView) app.top(AtvMore.class).findViewById(R.id.txtVoteCount)).getText().toString());
    }

    @Test
    public void twoAdsClosingWithinASecondCreditOnce() throws Exception {
        AppDriver app = launch("enc_1001", "repeat_ppomkki_ad", 100);
        app.step("button:취소");
        ServerState.Member m = app.server.state().member("enc_1001");
        // The first tap is a bare click with no settle, so both taps' ads close in the same
        // settle; only one is credited, 10 to 11. After 1.1 s the next ad credits again, taking
        // tickets to 12.
        app.top().findViewById(R.id.baseAd).performClick();
        app.step("tap:baseAd");
        assertEquals(List.of("g_full_screen"), m.ads_viewed);
        assertEquals(11, m.vote_cnt);

        app.step("wait:1100");
        app.step("tap:baseAd");
        assertEquals(2, m.ads_viewed.size());
        assertEquals(12, m.vote_cnt);
    }
}
