/*
 * Robolectric tests of AtvVote, the screen the app opens on launch. start signs the member in,
 * optionally stores today as the attendance date, and seeds SPU_K_ENTER_HOME_COUNT before launch;
 * each launch adds one to that count. The entry count decides which one-time prompt appears, such
 * as the daily mission or a new notice, and a missing attendance date brings up the attendance
 * prompt. assertOn checks that the pager's page and the one selected tab agree. Other tests cover
 * attendance through an ad, the mission reward prompt, the alarm badge and a type-40 push intent.
 */
package com.solvira.mytrot_gain.atv.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvira.mytrot_gain.atv.attend.AtvAttend;
import com.solvira.mytrot_gain.atv.etc.AtvAlrim;
import com.solvira.mytrot_gain.atv.more.AtvMoreNotice;
import com.solvira.mytrot_gain.atv.star.AtvStarInfo;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import host.AppDriver;
import stubserver.ServerState;

@RunWith(RobolectricTestRunner.class)
public class AtvVoteTest {
    private final Context _ctx = RuntimeEnvironment.getApplication();

    /** Signs the member in; with attended today and an entry count, as earlier use of the app leaves them. */
    private AppDriver start(String member, boolean attendedToday, int enterCount) throws Exception {
        AppDriver app = new AppDriver();
        app.signIn(member);
        // The date string is today as FormatUtil formats it; storing it means no attendance prompt
        // appears.
        if (attendedToday) SPUtil.getInstance().writeString(_ctx, "spu.pn.sys", "SPU_K_ATTEND_DATE", FormatUtil.getCurrentDate());
        SPUtil.getInstance().writeInt(_ctx, "spu.pn.sys", "SPU_K_ENTER_HOME_COUNT", enterCount);
        return app;
    }

    private int enterCount() {
        return SPUtil.getInstance().readInt(_ctx, "spu.pn.sys", "SPU_K_ENTER_HOME_COUNT", 0);
    }

    /** The page shown and the one selected tab agree on this index. */
    private static void assertOn(AtvVote vote, int index) {
        assertEquals(index, vote._pager.getCurrentItem());
        // Every tab child must be selected exactly when its index equals the page index; the
        // message names the tab that fails.
        for (int i = 0; i < vote._slideTab.getChildCount(); i++) assertEquals("tab " + i, i == index, vote._slideTab.getChildAt(i).isSelected());
    }

    @Test
    public void tabTapAndSwipeKeepTabAndPageTogetherAndReloadThePage() throws Exception {
        AppDriver app = start("enc_1001", true, 2);
        app.launch(null);
        AtvVote vote = app.top(AtvVote.class);
        assertTrue(app.describe(), app.describe().contains("투표 | 기부 | 응원 | VS | 미션"));
        assertNull("no daily prompt on entry 2", app.dialog());
        // Seeded at 2, this launch raised the count to 3.
        assertEquals(3, enterCount());

        app.step("tap:미션");
        assertOn(vote, 4);

        // Artist 4's monthly votes change on the server, under the state's lock, before the swipe
        // back to page 0.
        synchronized (app.server.state()) {
            app.server.state().artist(4).vote_cnt_month = 9000;
        }
        vote._pager.setCurrentItem(0);
        // settle lets the page reload finish, so the new 9,000 puts artist 4 first in the ranking.
        app.settle(2000);
        assertOn(vote, 0);
        assertTrue(app.describe(), app.describe().contains("1. 최꺾기 | 9,000"));
    }

    @Test
    public void belowTheBoardLevelThreeTabsAndTheMissionPromptOpensTheThirdPage() throws Exception {
        AppDriver app = start("enc_1001", true, 21);
        // A board level of 6 is above this member's level, so the cheer and VS tabs are left out.
        app.server.state().config_info.addProperty("available_board_level", 6);
        app.server.state().member("enc_1001").push_unread_cnt = 0;
        app.launch(null);
        AtvVote vote = app.top(AtvVote.class);
        assertTrue(app.describe(), app.describe().contains("투표 | 기부 | 미션"));
        assertFalse(app.describe().contains("응원"));
        assertEquals(3, vote._adapter.getCount());
        assertEquals("no unread push: no badge", View.GONE, vote._txtAlrimNew.getVisibility());
        // Entry 21 becomes 22, and that entry shows the daily mission prompt.
        assertTrue(app.describe(), app.describe().contains("dialog: 오늘의 미션을 확인해보시겠습니까?"));
        assertEquals(22, enterCount());

        app.step("button:확인");
        // With three tabs, the mission page is index 2.
        assertOn(vote, 2);
    }

    @Test
    public void notAttendedTodayPromptsAttendanceAndRefreshesTheConfig() throws Exception {
        AppDriver app = start("enc_1001", false, 1);
        // A newer version is published on the server before launch.
        app.server.state().setLatestVersion("9.9.9", "N");
        app.launch(null);
        synchronized (app.server.state()) {
            app.server.state().config_info.addProperty("available_board_level", 6);
        }
        // The first 취소 dismisses the dialog shown on launch; the config change above was made
        // after launch.
        app.step("button:취소");
        app.settle(2000);

        assertTrue(app.describe(), app.describe().contains("dialog: 출석 체크를 바로 할까요?"));
        // The board level stored locally is 6, so the app fetched the config again after the
        // change.
        assertEquals(6, SPUtil.getInstance().getAvailableBoardLevel(_ctx));
        assertEquals(2, enterCount());
        app.step("button:취소");
        assertNull(app.dialog());
        // Cancelling the attendance prompt records no attendance on the server.
        assertTrue(app.server.state().member("enc_1001").attend_dates.isEmpty());
    }

    @Test
    public void newNoticePromptOnEntry25OpensTheNoticesWhichMarksThemSeen() throws Exception {
        AppDriver app = start("enc_1001", true, 25);
        app.launch(null);
        // Entry 25, with a notice not yet marked viewed, shows the new-notice prompt.
        assertTrue(app.describe(), app.describe().contains("dialog: 새로 등록된 공지사항이 있습니다."));
        assertEquals(26, enterCount());

        app.step("button:확인");
        AtvMoreNotice notice = app.top(AtvMoreNotice.class);
        assertEquals("notice", notice.getIntent().getStringExtra("EXTRAS_TYPE"));
        assertTrue(app.describe(), app.describe().contains("공지사항"));
        // Opening the notices stores 12, the newest notice number, as viewed.
        assertEquals(12, _ctx.getSharedPreferences("spu.pn.sys", 0).getInt("SPU_K_LASTEST_NOTICE_NO_VIEWED", 0));

        // the newest notice seen: no prompt on the next entry 25
        SPUtil.getInstance().writeInt(_ctx, "spu.pn.sys", "SPU_K_ENTER_HOME_COUNT", 25);
        app.launch(null);
        app.top(AtvVote.class);
        assertNull(app.describe(), app.dialog());
        assertEquals(26, enterCount());
    }

    @Test
    public void attendanceBookCancelsGoesStraightOrAttendsAfterAnAd() throws Exception {
        AppDriver app = start("enc_1001", false, 2);
        app.launch(null);
        // Not attended today, so launch shows the attendance prompt, which 취소 dismisses.
        app.step("button:취소");
        ServerState.Member me = app.server.state().member("enc_1001");

        // txtTopRight opens the attendance dialog: 취소 stays here, 바로이동 opens the attendance book
        // without attending, and 확인 attends after an ad.
        app.steps("tap:txtTopRight", "button:취소");
        app.top(AtvVote.class);
        assertNull(app.dialog());

        app.steps("tap:txtTopRight", "button:바로이동");
        app.top(AtvAttend.class);
        assertTrue(me.attend_dates.isEmpty());
        app.step("back");

        app.steps("tap:txtTopRight", "button:확인");
        app.top(AtvAttend.class);
        assertEquals("출석 완료! 투표권 3장이 지급되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(FormatUtil.getCurrentDate()), me.attend_dates);
        // The starting 10 tickets plus the 3 granted for attendance gives 13.
        assertEquals(13, me.vote_cnt);
        assertEquals(FormatUtil.getCurrentDate(), SPUtil.getInstance().readString(_ctx, "spu.pn.sys", "SPU_K_ATTEND_DATE", ""));
    }

    @Test
    public void attendanceWithNoAdReadyOnlyShowsTheNoFillToast() throws Exception {
        AppDriver app = start("enc_1001", false, 2);
        app.launch(null);
        app.steps("button:취소", "tap:txtTopRight");
        AtvVote vote = app.top(AtvVote.class);
        // The ads this screen asked for have not come in (yet).
        vote._adFullOrgManager._interstitialAd = null;
        vote._adFullOrgManager._rewardedAd = null;

        app.step("button:확인");
        app.top(AtvVote.class);
        // With no ad to show, only the no-fill toast appears: no attendance is recorded on the
        // server, and the stored date stays at its "" default.
        assertEquals(vote.getString(com.solvira.mytrot_gain.R.string.alert_ad_no_fill), ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.state().member("enc_1001").attend_dates.isEmpty());
        assertEquals("", SPUtil.getInstance().readString(_ctx, "spu.pn.sys", "SPU_K_ATTEND_DATE", ""));
    }

    @Test
    public void missionRewardPromptMovesToTheMissionTabAndAlarmsClearTheBadge() throws Exception {
        AppDriver app = start("enc_1001", true, 2);
        ServerState.Member me = app.server.state().member("enc_1001");
        // Today's mission date with these missions done gives the 100% reward prompt on launch.
        me.mission_date = FormatUtil.getCurrentDate();
        me.missions_done.addAll(Arrays.asList("attendance", "vote", "view_blog"));
        app.launch(null);
        AtvVote vote = app.top(AtvVote.class);
        assertTrue(app.describe(), app.describe().contains("dialog: 미션 100% 달성하였습니다."));
        // The stub member has unread pushes, so the alarm badge shows; the board-level test sets
        // the count to 0 to hide it.
        assertEquals(View.VISIBLE, vote._txtAlrimNew.getVisibility());

        // The dialog's first button moves to the mission tab, index 4 of five.
        app.step("button:0");
        assertOn(vote, 4);

        // On this screen btnTopBack opens the alarm list, and returning from it clears the badge.
        app.step("tap:btnTopBack");
        app.top(AtvAlrim.class);
        app.step("back");
        app.top(AtvVote.class);
        assertEquals(View.GONE, vote._txtAlrimNew.getVisibility());
    }

    @Test
    public void pushOfType40OpensTheStarPostOfItsBoardNumber() throws Exception {
        AppDriver app = start("enc_1001", true, 2);
        Intent i = new Intent();
        Bundle push = new Bundle();
        push.putString("type", "40");
        push.putString("board_no", "7");
        push.putString("subject", "새 응원글");
        // The push data travels as a Bundle under the "push" extra; type "40" routes to the star
        // post, and board_no "7" arrives as the int extra 7.
        i.putExtra("push", push);
        app.launch(i);
        AtvStarInfo info = app.top(AtvStarInfo.class);
        assertEquals(7, info.getIntent().getIntExtra("EXTRAS_BOARD_NO", 0));
        app.step("back");
        app.top(AtvVote.class);
    }
}
