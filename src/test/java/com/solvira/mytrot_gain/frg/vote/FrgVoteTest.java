/*
 * Drives the vote ranking screen end to end under Robolectric through AppDriver, which starts a
 * local API server whose ServerState a test can edit before sign-in and read afterwards to check
 * what the app sent. Each test signs a member in, launches the app and taps or types as a person
 * would. It then compares the visible texts, joined with " | ", against the expected header, rows
 * and dialogs. The helpers scroll the ranking one row at a time, because only rows on screen have
 * views, and then scroll back to the top so that later header checks see the header. Edits to the
 * server's state are made while holding that state's lock.
 */
package com.solvira.mytrot_gain.frg.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.vote.AtvVote;
import com.solvira.mytrot_gain.util.SPUtil;

import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.AppDriver;
import stubserver.ServerState;

@RunWith(RobolectricTestRunner.class)
public class FrgVoteTest {

    /**
     * The first launch shows the monthly ranking for all genders. Item 0 of the sort picker and
     * item 2 of the gender picker give the weekly period and 여자, as the header after the second
     * launch shows. With the pin on, the favorite 김트롯 is repeated above the ranking, so three rows
     * show two artists; under 여자 that extra row is gone. The second start for the same member
     * checks that the period, the gender and the pin survive a new launch.
     */
    @Test
    public void rankingFollowsPeriodAndGenderKeptAcrossVisitsWithFavoritePinned() throws Exception {
        AppDriver app = start("enc_1001");
        assertTrue(seen(app), seen(app).contains("최애 가수 고정 | 월간 | 전체성별 | 1. 박구성 | 3,300 | 0"));
        assertEquals(List.of("1. 박구성 | 3,300 | 0", "2. 김트롯 | 3,100 | 60"), rows(app, 2));
        // The weekly counts differ from the monthly ones: 김트롯 drops from 3,100 to 820 and 이가락
        // takes first place with 950.
        app.steps("tap:txtSeq", "item:0");
        assertEquals(List.of("1. 이가락 | 950 | 25", "2. 김트롯 | 820 | 60"), rows(app, 2));
        app.step("tap:btnCheckFavorite");
        assertEquals(List.of("2. 김트롯 | 820 | 60", "1. 이가락 | 950 | 25", "2. 김트롯 | 820 | 60"), rows(app, 3));
        app.steps("tap:txtGender", "item:2");
        assertEquals(List.of("1. 이가락 | 950 | 25", "2. 최꺾기 | 610 | 0", "3. 한세미 | 120 | 0"), rows(app, 3));
        app.server.stop();

        // A second driver, with a fresh server and reset static fields, stands for opening the app
        // again.
        AppDriver again = start("enc_1001");
        assertTrue(seen(again), seen(again).contains("최애 가수 고정 | 주간 | 여자 | 1. 이가락 | 950 | 25"));
        assertTrue(frg(again)._btnCheckFavorite.isSelected());
    }

    /**
     * Sort item 2 is the cumulative (누적) ranking. With the pin on, the rows still begin 1. 김트롯, 2.
     * 이가락 with no repeated favorite row. Opening the picker and then leaving it with back changes
     * neither the label nor the rows. A member without a favorite gets a prompt to set one in the
     * More screen instead of a pinned row.
     */
    @Test
    public void sortLabelsAndFavoritePinRules() throws Exception {
        AppDriver app = start("enc_1001");
        app.steps("tap:txtSeq", "item:2", "tap:btnCheckFavorite");
        assertTrue(seen(app), seen(app).contains("누적 | 전체성별"));
        assertEquals(List.of("1. 김트롯 | 15,200 | 60", "2. 이가락 | 13,400 | 25"), rows(app, 2));
        app.steps("tap:txtSeq", "back");
        assertTrue(seen(app), seen(app).contains("누적 | 전체성별"));
        assertEquals(List.of("1. 김트롯 | 15,200 | 60", "2. 이가락 | 13,400 | 25"), rows(app, 2));
        app.server.stop();

        AppDriver noFavorite = start("enc_1003");
        noFavorite.step("tap:btnCheckFavorite");
        assertEquals("더보기 화면에서 최애 가수를 설정해주세요. | 확인", dialogText(noFavorite));
        noFavorite.step("button:확인");
        // The counts match enc_1001's cumulative ranking, but the third column reads 10 and 0
        // instead of 60 and 25, so that column depends on the signed-in member; no row was pinned.
        assertEquals(List.of("1. 김트롯 | 15,200 | 10", "2. 이가락 | 13,400 | 0"), rows(noFavorite, 2));
    }

    /**
     * With one ticket the vote is asked as a yes/no question rather than through the count dialog.
     * The vote moves 김트롯 from 3,100 to 3,101 and the third column from 60 to 61, on screen and on
     * the server, and leaves the member with 0 tickets. A second vote with no tickets is refused
     * and changes nothing.
     */
    @Test
    public void voteOneTicketThenTheServersRefusal() throws Exception {
        AppDriver app = new AppDriver();
        synchronized (app.server.state()) {
            ServerState.Member m = app.server.state().member("enc_1001");
            m.vote_cnt = 1;
            // The hour's wait matters once the vote drops the member to 0 tickets: with no wait
            // that is the case where the header issues first tickets (see
            // ticketHeaderIssuesFirstTicketsWhenNoneAndNoWait), and the checks for 0 below would
            // fail.
            m.next_ticket_at = System.currentTimeMillis() + 3600_000L;
        }
        app.signIn("enc_1001");
        app.launch(null);
        tapRow(app, 1);
        assertEquals("김트롯 님에게 투표하시겠습니까? | 취소 | 확인", dialogText(app));
        app.step("button:확인");
        assertEquals("투표 완료 | 김트롯 님에게 투표권 1장이 투표 되었습니다. | 확인", dialogText(app));
        // The completion popup shows one of two pictures, so either resource id passes.
        List<Integer> images = images(app.dialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(images.contains(R.drawable.img_pop_vote_1) || images.contains(R.drawable.img_pop_vote_2));
        app.step("button:확인");
        assertTrue(seen(app), seen(app).startsWith("투표권 : 0장 | 포인트 : 1,500 P"));
        assertEquals("2. 김트롯 | 3,101 | 61", rows(app, 2).get(1));
        // Artist number 1 on the server is the one shown as 김트롯, and artist 3 below is 박구성.
        assertEquals(3101, app.server.state().artist(1).vote_cnt_month);
        assertEquals(0, app.server.state().member("enc_1001").vote_cnt);

        tapRow(app, 0);
        app.step("button:확인");
        assertEquals("투표권이 부족합니다. (보유 투표권 0장) | 확인", dialogText(app));
        assertEquals("1. 박구성 | 3,300 | 0", rows(app, 1).get(0));
        assertEquals(3300, app.server.state().artist(3).vote_cnt_month);
    }

    /**
     * With 10 tickets the vote opens a count dialog. The 전부 check fills the field with the whole
     * balance and a second tap clears it. Asking for 11 of 10 is refused, with the balance in the
     * message, and 취소 closes the dialog without a vote. A vote of 3 leaves 7 tickets and raises
     * 김트롯 from 3,100 to 3,103 and the third column from 60 to 63.
     */
    @Test
    public void voteSeveralTicketsThroughTheCountDialog() throws Exception {
        AppDriver app = start("enc_1001");
        tapRow(app, 1);
        assertEquals("김트롯 님에게 투표하세요. | 보유 투표권 :  | 10 | 전부 | 취소 | 투표하기", dialogText(app));
        app.step("tap:btnCheck");
        assertEquals("10", text(app.dialog(), R.id.edtDonate));
        app.step("tap:btnCheck");
        assertEquals("", text(app.dialog(), R.id.edtDonate));
        app.steps("type:edtDonate=11", "button:투표하기");
        assertEquals("투표권이 부족합니다. (보유 투표권 10장) | 확인", dialogText(app));
        app.step("button:확인");

        tapRow(app, 1);
        app.step("button:취소");
        assertNull(app.dialog());
        tapRow(app, 1);
        app.steps("type:edtDonate=3", "button:투표하기");
        assertEquals("투표 완료 | 김트롯 님에게 투표권 3장이 투표 되었습니다. | 확인", dialogText(app));
        app.step("button:확인");
        assertTrue(seen(app), seen(app).startsWith("투표권 : 7장 | 포인트 : 1,500 P"));
        assertEquals("2. 김트롯 | 3,103 | 63", rows(app, 2).get(1));
        assertEquals(7, app.server.state().member("enc_1001").vote_cnt);
        assertEquals(3103, app.server.state().artist(1).vote_cnt_month);
    }

    /**
     * enc_1002 starts with no tickets and no wait, so loading the header gives 5 tickets on the
     * server without any dialog. start() has already closed the attendance prompt, so a null
     * dialog means nothing else opened.
     */
    @Test
    public void ticketHeaderIssuesFirstTicketsWhenNoneAndNoWait() throws Exception {
        AppDriver app = start("enc_1002");
        assertTrue(seen(app), seen(app).startsWith("투표권 : 5장 | 포인트 : 0 P"));
        assertNull(dialogText(app), app.dialog());
        assertEquals(5, app.server.state().member("enc_1002").vote_cnt);
    }

    /**
     * This is the same member with the next ticket an hour away: the header shows 0 and the server
     * still holds 0.
     */
    @Test
    public void noTicketsWhileWaitingIssuesNothing() throws Exception {
        AppDriver app = new AppDriver();
        synchronized (app.server.state()) {
            app.server.state().member("enc_1002").next_ticket_at = System.currentTimeMillis() + 3600_000L;
        }
        app.signIn("enc_1002");
        app.launch(null);
        assertTrue(seen(app), seen(app).startsWith("투표권 : 0장 | 포인트 : 0 P"));
        assertEquals(0, app.server.state().member("enc_1002").vote_cnt);
    }

    /**
     * Turning ad_view_limit_yn on gives the header its ad row, with the default gap of one minute.
     * With the booster flag set before launch, the row offers 2 tickets and 10 points. One ad
     * moves the member from 10 to 12 tickets and from 1,500 to 1,510 P. A second ad within the
     * minute is refused by a toast and credits nothing.
     */
    @Test
    public void rewardAdCreditsTicketsAndPointsThenIsRefusedInsideTheGap() throws Exception {
        AppDriver app = new AppDriver();
        synchronized (app.server.state()) {
            app.server.state().config_info.addProperty("ad_view_limit_yn", "Y");
        }
        app.signIn("enc_1001");
        SPUtil.getInstance().writeBoolean(RuntimeEnvironment.getApplication(), "spu.pn.sys", "SPU_K_IS_HAVE_BOOSTER_ITEM", true);
        app.launch(null);
        assertTrue(seen(app), seen(app).startsWith("투표권 : 10장 | 포인트 : 1,500 P | 동영상 광고(1분당 1회 가능) | 동영상 광고를 시청하고 투표권 2장과 포인트 10P를 받으세요"));
        app.step("tap:baseAd");
        assertEquals("투표권 2장, 10포인트 적립!", ShadowToast.getTextOfLatestToast());
        assertEquals(12, app.server.state().member("enc_1001").vote_cnt);
        assertTrue(seen(app), seen(app).startsWith("투표권 : 12장 | 포인트 : 1,510 P | 동영상 광고(1분당 1회 가능)"));
        // The gap runs on the wall clock, so the test sleeps for real and then lets the countdown
        // refresh. About 1 to 2 s after the ad, counting down from 60 gives 58 or 59, which the
        // 5\d pattern accepts.
        Thread.sleep(1100);
        app.settle(1000);
        assertTrue(seen(app), text(frg(app)._txtAdDesc01).matches("동영상 광고\\(1분당 1회 가능\\), 5\\d초 전"));

        app.step("tap:baseAd");
        assertEquals("동영상 광고는 1분 이내 연속으로 시청할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(12, app.server.state().member("enc_1001").vote_cnt);
    }

    /**
     * A 45 s gap, with the last ad stored 30 s ago, shows a countdown in seconds and refuses a tap
     * with the gap in the toast. Once 46 s have passed, the label loses its countdown and the ad
     * credits one ticket, 10 to 11.
     */
    @Test
    public void adGapCountsDownInSecondsThenLetsTheAdPlay() throws Exception {
        AppDriver app = new AppDriver();
        synchronized (app.server.state()) {
            app.server.state().config_info.addProperty("ad_view_limit_yn", "Y");
            app.server.state().config_info.addProperty("click_ad_view_gap", 45);
        }
        app.signIn("enc_1001");
        long played = System.currentTimeMillis() - 30_000;
        // The last ad time is written straight to the spu.pn.user prefs, so the gap is already
        // running at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("spu.pn.user", 0).edit().putLong("SPU_K_CLICK_AD_VIEW", played).commit();
        app.launch(null);
        // The expected value is computed after launch: if 31.4 s have passed, integer division
        // gives 45 - 31 = 14, and the shown number may be up to 2 above that.
        long left = 45 - (System.currentTimeMillis() - played) / 1000;
        String desc = text(frg(app)._txtAdDesc01);
        assertTrue(desc, desc.matches("동영상 광고\\(45초당 1회 가능\\), \\d+초 전"));
        long shown = Long.parseLong(desc.replaceAll(".*, (\\d+)초 전", "$1"));
        assertTrue(desc + " / " + left, shown >= left && shown <= left + 2);
        app.step("tap:baseAd");
        assertEquals("동영상 광고는 45초 이내 연속으로 시청할 수 없습니다.", ShadowToast.getTextOfLatestToast());

        // Sleeps until 46 s after the stored time, one second past the gap; Math.max keeps the
        // sleep at zero if that moment has already passed.
        Thread.sleep(Math.max(0, played + 46_000 - System.currentTimeMillis()));
        app.settle(1500);
        assertEquals("동영상 광고(45초당 1회 가능)", text(frg(app)._txtAdDesc01));
        app.step("tap:baseAd");
        assertEquals(11, app.server.state().member("enc_1001").vote_cnt);
    }

    /**
     * Twenty rows are needed to reach row 14. Row 2 shows a house banner picture rather than an ad
     * view. Its click is counted on the server under AH_ROW_2 and opens banner 2's link outside
     * the app. Row 14 shows an ad view and row 13 has no banner part at all. By the second click
     * the stored banner order has gone from 2, 3, 1 to 3, 1, 2, and the link opened is banner 3's.
     */
    @Test
    public void bannerRowsShowHouseBannerOnRow2AndAdOnRow14() throws Exception {
        AppDriver app = new AppDriver();
        addArtists(app);
        app.signIn("enc_1001");
        app.launch(null);
        View row2 = row(app, 2);
        assertTrue(row2.findViewById(R.id.imgAd).isShown());
        assertFalse(row2.findViewById(R.id.adView).isShown());
        assertEquals(List.of(2, 3, 1), bannerNos());
        row2.findViewById(R.id.imgAd).performClick();
        // Lets the click's request reach the server and lets the outside link land in opened.
        app.settle(2000);
        assertEquals(Integer.valueOf(1), app.server.state().member("enc_1001").clicks.get("AH_ROW_2"));
        assertEquals("http://localhost/banner/2", app.opened.get(0).getDataString());

        View row14 = row(app, 14);
        assertTrue(row14.findViewById(R.id.adView).isShown());
        assertFalse(row14.findViewById(R.id.imgAd).isShown());
        assertFalse(row(app, 13).findViewById(R.id.adViewBody).isShown());
        row(app, 2).findViewById(R.id.imgAd).performClick();
        app.settle(2000);
        assertEquals(List.of(3, 1, 2), bannerNos());
        assertEquals("http://localhost/banner/3", app.opened.get(1).getDataString());
    }

    /**
     * Three fresh apps are checked. An empty banner_list hides the house banner on row 2 but
     * leaves row 14's ad. The ad remove item, set for enc_1003 before launch, hides both banner
     * rows, and so does ad_full_screen N.
     */
    @Test
    public void noBannerRowsWithTheAdRemoveItemOrWithoutFullScreenAdsAndNoHouseBannerWithoutBanners() throws Exception {
        AppDriver noBanner = new AppDriver();
        addArtists(noBanner);
        synchronized (noBanner.server.state()) {
            noBanner.server.state().config_info.add("banner_list", new JsonArray());
        }
        noBanner.signIn("enc_1001");
        noBanner.launch(null);
        assertFalse(row(noBanner, 2).findViewById(R.id.adViewBody).isShown());
        assertTrue(row(noBanner, 14).findViewById(R.id.adView).isShown());
        noBanner.server.stop();

        AppDriver app = new AppDriver();
        addArtists(app);
        app.signIn("enc_1003");
        SPUtil.getInstance().writeBoolean(RuntimeEnvironment.getApplication(), "spu.pn.sys", "SPU_K_IS_HAVE_AD_REMOVE_ITEM", true);
        app.launch(null);
        assertFalse(row(app, 2).findViewById(R.id.adViewBody).isShown());
        assertFalse(row(app, 14).findViewById(R.id.adViewBody).isShown());
        app.server.stop();

        AppDriver noFullScreen = new AppDriver();
        addArtists(noFullScreen);
        synchronized (noFullScreen.server.state()) {
            noFullScreen.server.state().config_info.addProperty("ad_full_screen", "N");
        }
        noFullScreen.signIn("enc_1001");
        noFullScreen.launch(null);
        assertFalse(row(noFullScreen, 2).findViewById(R.id.adViewBody).isShown());
        assertFalse(row(noFullScreen, 14).findViewById(R.id.adViewBody).isShown());
    }

    // ---- helpers ----

    private static AppDriver start(String member) throws Exception {
        AppDriver app = new AppDriver();
        app.signIn(member);
        app.launch(null);
        app.step("button:취소"); // not attended today: the daily attendance prompt
        return app;
    }

    /** 14 more artists, so the ranking has rows 0 to 19. */
    private static void addArtists(AppDriver app) {
        synchronized (app.server.state()) {
            // Numbers 7 to 20 give 14 artists with monthly counts from 293 down to 280, below
            // every count the tests assert for the first rows.
            for (int no = 7; no <= 20; no++) {
                ServerState.Artist a = new ServerState.Artist();
                a.no = no;
                a.name = "가수" + no;
                a.vote_cnt_month = 300 - no;
                app.server.state().artists.add(a);
            }
        }
    }

    private static FrgVote frg(AppDriver app) {
        // Looks only among the fragments of the top screen. That screen must be AtvVote, or
        // top(AtvVote.class) fails the test.
        for (Fragment f : app.top(AtvVote.class).getSupportFragmentManager().getFragments())
            if (f instanceof FrgVote) return (FrgVote) f;
        throw new AssertionError("no FrgVote");
    }

    /** What the vote page shows: header and visible rows. */
    private static String seen(AppDriver app) {
        // _list holds the header as well as the rows on screen, so the string starts with the
        // ticket and point line.
        return String.join(" | ", AppDriver.texts(frg(app)._list));
    }

    private static String dialogText(AppDriver app) {
        Dialog d = app.dialog();
        // Gives null when no dialog is open, so the same helper serves the assertNull checks.
        return d == null ? null : String.join(" | ", AppDriver.texts(d.getWindow().getDecorView()));
    }

    private static String text(Dialog d, int id) {
        return text((TextView) d.findViewById(id));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** The numbers of the stored house banners, in order. */
    private static List<Integer> bannerNos() throws Exception {
        JSONArray banners = SPUtil.getInstance().readJSONArray(RuntimeEnvironment.getApplication(), "spu.pn.sys", "SPU_K_BANNER_LIST");
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < banners.length(); i++) out.add(banners.getJSONObject(i).getInt("no"));
        return out;
    }

    /** Scrolls the ranking as a person does until the row of this position is on top, and returns it. */
    private static View row(AppDriver app, int position) {
        // The ranking ListView is the first child of _list. List position 0 comes before ranking
        // row 0, so row p sits at position p + 1, and row(app, -1) selects position 0, back at the
        // top.
        ListView list = (ListView) frg(app)._list.getChildAt(0);
        list.setSelection(position + 1);
        app.settle(300);
        // The child index is counted from the first visible position rather than taken as 0,
        // because near the end of the list the selected row cannot scroll to the top.
        return list.getChildAt(position + 1 - list.getFirstVisiblePosition());
    }

    /** The first n rows' texts, scrolled to one by one; then back to the top. */
    private static List<String> rows(AppDriver app, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(String.join(" | ", AppDriver.texts(row(app, i))));
        // Scrolls back to the top so that later checks through seen() find the header again.
        row(app, -1);
        return out;
    }

    private static void tapRow(AppDriver app, int position) {
        // Gives the tap 2 s of app time to open its dialog and finish any request it starts.
        row(app, position).performClick();
        app.settle(2000);
        row(app, -1);
    }

    /** The resources of the images shown in a view tree. */
    private static List<Integer> images(View v, List<Integer> out) {
        // Robolectric's shadow records which resource a drawable was loaded from. Hidden images
        // and ImageViews without a drawable are skipped.
        if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null)
            out.add(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) images(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
