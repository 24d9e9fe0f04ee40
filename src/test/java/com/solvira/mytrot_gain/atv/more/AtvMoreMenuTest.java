/*
 * Robolectric tests of the More screen, run through AppDriver and the stub server. openMore writes
 * config_info entries from alternating key and value arguments, with Gson turning each value into
 * a JSON tree, and then signs in, launches and opens More. text reads a TextView's text, and
 * remain pulls the seconds count out of the ad countdown text. The tests cover the reward video ad
 * credit, the one-ad-per-minute gap rule, which screen and intent extras each menu row opens, the
 * dialogs refused to a member without an artist or login, and how the web ad and the banner
 * alternate across visits.
 */
package com.solvira.mytrot_gain.atv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.etc.AtvCertification;
import com.solvira.mytrot_gain.atv.star_room.AtvStarRoomMain;
import com.solvira.mytrot_gain.atv.web.AtvWeb;
import com.solvira.mytrot_gain.common.Constants;
import com.solvira.mytrot_gain.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.ServerState;

/** The reward video ad on More and the menu rows (더보기/닫기, web ad vs banner). */
@RunWith(RobolectricTestRunner.class)
public class AtvMoreMenuTest {

    /**
     * The view with this id must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int remain(String adText) {
        // The regex keeps only the digits before "초 전". For example, "동영상 광고(1분당 1회 가능), 42초 전"
        // gives 42; text without that suffix makes parseInt throw.
        return Integer.parseInt(adText.replaceAll(".*, (\\d+)초 전", "$1"));
    }

    /** Signs the member in with the server's config changed as given (key, value, ...), starts the app and opens More. */
    private static AppDriver openMore(String member, Object... config) throws Exception {
        AppDriver app = new AppDriver();
        // Arguments come in key and value pairs: an odd count overruns the array, and a key that
        // is not a String fails the cast. JsonObject.add replaces a key that already exists.
        for (int i = 0; i < config.length; i += 2)
            app.server.state().config_info.add((String) config[i], new Gson().toJsonTree(config[i + 1]));
        app.signIn(member);
        app.launch(null);
        app.step("tap:btnMenuMore");
        return app;
    }

    @Test
    public void rewardAdShowsAnAdAndTheServerCreditsTicketsAndPoints() throws Exception {
        // A large repeat keeps the house/special popup's turn away from this one ad.
        AppDriver app = openMore("enc_1001", "repeat_ppomkki_ad", 100);
        ServerState.Member m = app.server.state().member("enc_1001");
        assertEquals("동영상 광고", text(app.top(), R.id.txtAdDesc01));
        assertTrue(text(app.top(), R.id.txtAdDesc02).startsWith("동영상 광고를 시청하고"));

        app.step("tap:baseAd");
        // The member is taken to start with 10 tickets, so the difference is what the ad credited.
        // The test fixes only that the amount is positive.
        int credited = m.vote_cnt - 10;
        assertTrue(credited > 0);
        // 1,500 points before the ad plus the 10 named in the toast gives 1510.
        assertEquals(1510.0, m.point, 0);
        assertEquals("투표권 " + credited + "장, 10포인트 적립!", ShadowToast.getTextOfLatestToast());
        assertEquals(m.vote_cnt + "장", text(app.top(AtvMore.class), R.id.txtVoteCount));
    }

    @Test
    public void rewardAdGapRuleRefusesASecondAdWithAToastWhileTheTextCountsDown() throws Exception {
        // ad_view_limit_yn "Y" turns the rule on (gap 60 s); the last ad was watched two minutes ago.
        RuntimeEnvironment.getApplication().getSharedPreferences("spu.pn.user", Context.MODE_PRIVATE).edit()
                .putLong("SPU_K_CLICK_AD_VIEW", System.currentTimeMillis() - 120_000).commit();
        AppDriver app = openMore("enc_1001", "ad_view_limit_yn", "Y", "repeat_ppomkki_ad", 100);
        assertEquals("동영상 광고(1분당 1회 가능)", text(app.top(), R.id.txtAdDesc01));

        app.step("tap:baseAd");
        ServerState.Member m = app.server.state().member("enc_1001");
        int tickets = m.vote_cnt;
        // The first ad was allowed and credited, so the count rose above the starting 10.
        assertTrue(tickets > 10);
        // The gap counts whole seconds of the wall clock, as the app does; a gap of 0 shows no countdown yet.
        Thread.sleep(1100);
        // After the real second has passed, wait:1000 lets the screen run its countdown refresh.
        app.step("wait:1000");
        String first = text(app.top(), R.id.txtAdDesc01);
        assertTrue(first, first.matches("동영상 광고\\(1분당 1회 가능\\), \\d+초 전"));

        Thread.sleep(1100);
        // Still well inside the 60 s gap, so this tap must be refused.
        app.step("tap:baseAd");
        assertEquals("동영상 광고는 1분 이내 연속으로 시청할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        // The refused tap credited nothing.
        assertEquals(tickets, m.vote_cnt);
        String later = text(app.top(), R.id.txtAdDesc01);
        // At least another whole second has passed, so the seconds left must be fewer than at the
        // first reading.
        assertTrue(first + " then " + later, remain(later) < remain(first));
    }

    @Test
    public void menuRowsOpenTheirScreensWithTheirExtras() throws Exception {
        AppDriver app = openMore("enc_1001");
        // Each row holds the view id to tap, the simple class name of the screen it must open, and
        // the EXTRAS_TYPE expected on that intent (null when none is set).
        String[][] rows = {
                {"baseEventPP", "AtvEventPP", null}, {"basePay", "AtvPayment", null}, {"baseNotice", "AtvMoreNotice", "notice"},
                {"baseFaq", "AtvMoreNotice", "faq"}, {"baseFavorite", "AtvLike", "faq"}, {"baseAgree", "AtvWeb", "agree"},
                {"baseLevel", "AtvMoreLevel", null}, {"baseVoteHistory", "AtvMoreVote", "get"}, {"basePointHistory", "AtvMorePoint", "get"},
                {"baseVoteRank", "AtvMoreRankVote", "use"}, {"basePointRank", "AtvMoreRank", "use"}, {"basePromo", "AtvMorePromo", null},
                {"baseSettingAlram", "AtvMoreAlramSet", null}, {"basePuzzleRank", "AtvPuzzleRank", null}};
        for (String[] row : rows) {
            app.step("tap:" + row[0]);
            // The row id is the assertion message, so a failure names the row.
            assertEquals(row[0], row[1], app.top().getClass().getSimpleName());
            assertEquals(row[0], row[2], app.top().getIntent().getStringExtra("EXTRAS_TYPE"));
            // Going back returns to More before the next row is tapped.
            app.step("back");
        }

        app.step("tap:baseStarRoom");
        AtvStarRoomMain room = app.top(AtvStarRoomMain.class);
        // The star room extras carry the signed-in member's artist from the stub server: number 1,
        // 김트롯, board star_1.
        assertEquals(1, room.getIntent().getIntExtra("EXTRAS_ARTIST_NO", 0));
        assertEquals("김트롯", room.getIntent().getStringExtra("EXTRAS_ARTIST_NAME"));
        assertEquals("star_1", room.getIntent().getStringExtra("EXTRAS_ARTIST_BOARD_ID"));
        app.step("back");

        // item:0 in the first chooser opens a second dialog offering 오늘 and 어제.
        app.steps("tap:baseCerti", "item:0");
        assertEquals("[오늘, 어제]", AppDriver.texts(app.dialog().getWindow().getDecorView()).toString());
        // Picking item 1 (어제) is what makes EXTRAS_TYPE "yesterday" below.
        app.step("item:1");
        AtvCertification certi = app.top(AtvCertification.class);
        assertEquals(1, certi.getIntent().getIntExtra("EXTRAS_ARTIST_NO", 0));
        assertEquals("김트롯", certi.getIntent().getStringExtra("EXTRAS_ARTIST_NAME"));
        assertEquals("http://localhost/pic/1.png", certi.getIntent().getStringExtra("EXTRAS_URL"));
        assertEquals("yesterday", certi.getIntent().getStringExtra("EXTRAS_TYPE"));
        app.step("back");

        app.step("tap:baseBlog");
        assertEquals("blog", app.top(AtvWeb.class).getIntent().getStringExtra("EXTRAS_TYPE"));
        // Opening the blog also records the view_blog mission on the server.
        assertTrue(app.server.state().member("enc_1001").missions_done.contains("view_blog"));
        app.step("back");

        // The board was never entered (count 0), so the interstitial comes first, then the puzzle.
        app.step("tap:basePuzzle");
        assertEquals("puzzle", app.top(AtvWeb.class).getIntent().getStringExtra("EXTRAS_TYPE"));
        app.step("back");
        // _last_ad shows that the full-screen interstitial was the last ad the manager used.
        assertEquals(Constants.enum_ad.g_full_screen, app.top(AtvMore.class)._adFullOrgManager._last_ad);

        app.steps("tap:baseReqVod", "item:1");
        // Choice index 1 in the request chooser is sent as EXTRAS_TYPE "2".
        assertEquals("2", app.top(AtvMoreReq.class).getIntent().getStringExtra("EXTRAS_TYPE"));
        app.steps("back", "tap:baseMoreApp", "tap:baseVersion");
        // The more-apps row and the version row open outside intents, which AppDriver records in
        // app.opened in tap order.
        assertEquals("https://play.google.com/store/search?q=pub:ExampleDev&c=apps", app.opened.get(0).getDataString());
        // The more-apps tap is also reported to the server as one MORE_APP click.
        assertEquals(1, (int) app.server.state().member("enc_1001").clicks.get("MORE_APP"));
        assertEquals("market://details?id=com.solvira.mytrot_gain", app.opened.get(1).getDataString());

        // The reference is taken once, and each tap on txtMore flips both this section's
        // visibility and the label.
        View user = app.top().findViewById(R.id.baseUserMore);
        app.step("tap:txtMore");
        assertEquals(View.VISIBLE, user.getVisibility());
        assertEquals("닫기", text(app.top(), R.id.txtMore));
        app.step("tap:txtMore");
        assertEquals(View.GONE, user.getVisibility());
        assertEquals("더보기", text(app.top(), R.id.txtMore));
    }

    @Test
    public void starRoomPuzzleAndVideoRequestAreRefusedWithoutAnArtistOrLogin() throws Exception {
        AppDriver app = new AppDriver();
        // Member enc_1003 has no favorite artist, and the login flag is cleared after sign-in, so
        // the login-only row is also refused.
        app.signIn("enc_1003");
        SPUtil.getInstance().writeBoolean(RuntimeEnvironment.getApplication(), "spu.pn.sys", "SPU_K_IS_LOGIN", false);
        app.launch(null);
        app.step("tap:btnMenuMore");
        String[][] guards = {{"baseStarRoom", "최애 가수를 설정해주세요."}, {"basePuzzle", "최애 가수를 먼저 선택해주세요."},
                {"baseReqVod", "로그인 후에 이용 하실 수 있습니다."}};
        // Each refused row shows its message in a dialog and leaves More on top after 확인.
        for (String[] g : guards) {
            app.step("tap:" + g[0]);
            assertTrue(app.describe(), app.describe().contains("dialog: " + g[1]));
            app.step("button:확인");
            app.top(AtvMore.class);
        }
    }

    @Test
    public void webAdAndBannerAlternateByVisitAndThePuzzleSkipsTheInterstitialOffTurn() throws Exception {
        // A board entry count of 1 makes this the puzzle's off turn for the interstitial, and
        // ad_coupang_yn "Y" enables the web ad.
        SPUtil.getInstance().writeInt(RuntimeEnvironment.getApplication(), "spu.pn.sys", "SPU_K_BOARD_ENTER_COUNT", 1);
        AppDriver app = openMore("enc_1001", "ad_coupang_yn", "Y");
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, app.top().findViewById(R.id.adViewCauly).getVisibility());

        app.step("tap:basePuzzle");
        assertEquals("puzzle", app.top(AtvWeb.class).getIntent().getStringExtra("EXTRAS_TYPE"));
        app.step("back");
        // none means no full-screen ad was shown before the puzzle.
        assertEquals(Constants.enum_ad.none, app.top(AtvMore.class)._adFullOrgManager._last_ad);
        // Launching again and re-entering More is the next visit, on which the banner replaces the
        // web ad.
        app.launch(null);
        app.step("tap:btnMenuMore");
        assertEquals(View.GONE, app.top().findViewById(R.id.webView).getVisibility());
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.adViewCauly).getVisibility());
    }
}
