/*
 * Exercises the draw board reached from More: how slots and reward ranks are shown, and what a tap
 * on a slot leads to. The outcomes covered are an ad and a win, a lose, a taken slot, a wait
 * alert, a missing ad, and a refusal from the server. Helpers open the board, turn a slot number
 * into a tap step, and find buttons, the wait time and the shown medal in the view tree. Server
 * state is read and changed inside blocks synchronized on the state object.
 */
package com.solvira.mytrot_gain.atv.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.more.AtvMore;
import com.solvira.mytrot_gain.common.Constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.ServerState;

/** The draw event, opened from the draw panel of AtvMore. */
@RunWith(RobolectricTestRunner.class)
public class AtvEventPPTest {
    private static final long HOUR = 3600_000L;

    private AppDriver app;
    private ServerState state;
    private ServerState.Member me;

    /** Signs in enc_1001 and goes to More; the board opens with open(). */
    private void toMore() throws Exception {
        app = new AppDriver();
        app.signIn("enc_1001");
        app.launch(null);
        app.step("tap:btnMenuMore");
        state = app.server.state();
        me = state.member("enc_1001");
    }

    private AtvEventPP open() {
        app.step("tap:baseEventPP");
        return app.top(AtvEventPP.class);
    }

    /** The step that taps draw slot no (1-based): five to a row. */
    private static String slot(int no) {
        // Slot 7, for example, gives column (6 % 5) + 1 = 2 and row 6 / 5 = 1, so the step is
        // tap:btnPP02@1.
        return "tap:btnPP0" + ((no - 1) % 5 + 1) + "@" + (no - 1) / 5;
    }

    /** The slot button in row (from 0) and column (1..5) of the shown board. */
    private static View button(AtvEventPP atv, int row, int col) {
        int[] ids = {R.id.btnPP01, R.id.btnPP02, R.id.btnPP03, R.id.btnPP04, R.id.btnPP05};
        // The list's first child comes before the rows, so row 0 is child 1.
        return atv._multiList.getChildAt(1 + row).findViewById(ids[col - 1]);
    }

    private void seeDialog(String text) {
        // Only the text after the first dialog: marker is searched, so a match elsewhere on the
        // screen does not count.
        assertTrue(app.describe(), app.dialog() != null && app.describe().contains("dialog: ") && app.describe().split("dialog: ")[1].contains(text));
    }

    /** The time left that the waiting alert shows, in seconds. */
    private int secondsLeft() {
        Matcher m = Pattern.compile("dialog: (\\d\\d)시간 (\\d\\d)분 (\\d\\d)초 후에\n뽑기를 선택할 수 있습니다").matcher(app.describe());
        assertTrue(app.describe(), m.find());
        // For 01시간 00분 30초 this gives 3600 + 0 + 30 = 3630.
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3));
    }

    /**
     * Returns the resource id of the first shown image that has a drawable, searching depth first,
     * or -1 when there is none.
     */
    private static int medal(View v) {
        if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null)
            return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                int r = medal(((ViewGroup) v).getChildAt(i));
                if (r > 0) return r;
            }
        return -1;
    }

    @Test
    public void boardShowsSlotsFiveToARowTakenSlotsSelectedAndTheFiveRanks() throws Exception {
        toMore();
        AtvEventPP atv = open();
        // getAdapter here counts one header row plus four rows of five slots.
        assertEquals(1 + 4, atv._multiList.getAdapter().getCount());
        assertTrue(button(atv, 0, 2).isSelected());
        assertFalse(button(atv, 0, 1).isSelected());
        // Every rank from 1 to 5 shows its remaining count, in rank order.
        assertTrue(app.describe(), app.describe().contains("1등 | 남은 수량 1 | 2등 | 남은 수량 1 | 3등 | 남은 수량 1 | 4등 | 남은 수량 2 | 5등 | 남은 수량 2"));
        assertNull(app.describe(), app.dialog());
    }

    @Test
    public void shortRowKeepsItsPlacesAndAnEmptyBoardShowsANoticeAndCloses() throws Exception {
        toMore();
        synchronized (state) {
            // Keeping the first seven slots leaves a second row that holds only slots 6 and 7.
            state.board.list.subList(7, state.board.list.size()).clear();
        }
        AtvEventPP atv = open();
        assertEquals(View.VISIBLE, button(atv, 1, 2).getVisibility());
        // The empty places are INVISIBLE rather than GONE, so the slot in column 2 lines up with
        // the one above it.
        assertEquals(View.INVISIBLE, button(atv, 1, 3).getVisibility());
        assertEquals(View.INVISIBLE, button(atv, 1, 5).getVisibility());
        assertEquals(button(atv, 0, 2).getLeft(), button(atv, 1, 2).getLeft());

        app.step("back");
        synchronized (state) {
            // With no slots at all, opening the board ends in a notice whose confirm button goes
            // back to More.
            state.board.list.clear();
        }
        open();
        seeDialog("진행중인 뽑기가 없습니다.");
        app.step("button:확인");
        app.top(AtvMore.class);
    }

    @Test
    public void pickWatchesAnAdPlaysShowsTheMedalAndCloses() throws Exception {
        toMore();
        open();
        app.step(slot(3));
        seeDialog("동영상 광고 시청 후 뽑기가 선택됩니다.");
        app.step("button:확인");
        seeDialog("축하합니다! 1등 당첨!");
        assertTrue(app.describe(), app.describe().contains("추억의 뽑기"));
        assertEquals(R.drawable.ic_draw_rank_1, medal(app.dialog().getWindow().getDecorView()));
        synchronized (state) {
            // The win marks the slot used, adds 100 votes to the starting 10, uses up the last
            // 1st-rank reward and pushes the next pick more than three hours out.
            assertEquals("Y", state.slot(3).use_yn);
            assertEquals(10 + 100, me.vote_cnt);
            assertEquals(0, state.board.bonus.get("1").remain);
            assertTrue(me.next_pick_at > System.currentTimeMillis() + 3 * HOUR);
        }
        app.step("button:확인");
        app.top(AtvMore.class);
    }

    @Test
    public void usedSlotAndWaitingShowAlertsAndTheWaitCountsDown() throws Exception {
        toMore();
        synchronized (state) {
            // Sets a wait of one hour and thirty seconds with the time cheat already spent, so no
            // shortening offer appears on opening.
            me.next_pick_at = System.currentTimeMillis() + HOUR + 30_000;
            me.cheat_used = true;
        }
        open();
        assertNull("no time-cheat offer once used", app.dialog());

        app.step(slot(2));
        seeDialog("다른 분이 이미 뽑았습니다.");
        app.step("button:확인");

        app.step(slot(1));
        int left = secondsLeft();
        // The first reading falls near 3630 seconds. After a 60-second wait, the second reading
        // must be 63 to 65 seconds lower.
        assertTrue(app.describe(), left > 3590 && left <= 3630);
        app.step("button:확인");
        app.step("wait:60000");
        app.step(slot(1));
        int later = secondsLeft();
        assertTrue(left + " then " + later, left - later >= 63 && left - later <= 65);
        app.step("button:확인");
        app.top(AtvEventPP.class);
        synchronized (state) {
            // Wait alerts never draw, so slot 1 is still unused.
            assertEquals("N", state.slot(1).use_yn);
        }
    }

    @Test
    public void afterOneAdARefusedPickStaysAndTheNextPlaysAtOnce() throws Exception {
        toMore();
        AtvEventPP atv = open();
        app.step(slot(4));
        seeDialog("광고를 시청하시겠습니까?");
        synchronized (state) {
            // The slot is taken between the ad question and the confirm, so the server refuses the
            // pick.
            state.slot(4).use_yn = "Y";
        }
        app.step("button:확인");
        seeDialog("이미 뽑은 칸입니다.");
        app.step("button:확인");
        app.top(AtvEventPP.class);
        assertTrue("the board is refreshed", button(atv, 0, 4).isSelected());

        // Since one ad has already been watched, the next pick plays straight away with no
        // question and ends in a lose.
        app.step(slot(1));
        seeDialog("아쉽지만 꽝입니다.");
        synchronized (state) {
            assertEquals("Y", state.slot(1).use_yn);
        }
        app.step("button:확인");
        app.top(AtvMore.class);
    }

    @Test
    public void withoutARewardAdAnInterstitialPlaysAndWithNoAdTheNoFillToastDrawsNothing() throws Exception {
        toMore();
        AtvEventPP atv = open();
        atv._adFullOrgManager._rewardedAd = null; // the reward ad has not come in (yet)
        app.step(slot(1));
        assertTrue(app.describe(), app.describe().contains("dialog: 광고 시청 후 뽑기가 선택됩니다."));
        app.step("button:확인");
        // With no reward ad, the interstitial is the one shown and the pick still goes through.
        assertEquals(Constants.enum_ad.g_full_screen, atv._adFullOrgManager._last_ad);
        app.step("button:확인");
        synchronized (state) {
            assertEquals("Y", state.slot(1).use_yn);
            // Clearing the wait lets the board be used again for the no-ad case.
            me.next_pick_at = 0;
        }

        atv = open();
        atv._adFullOrgManager._rewardedAd = null;
        atv._adFullOrgManager._interstitialAd = null;
        app.step(slot(4));
        seeDialog("동영상 광고 시청 후 뽑기가 선택됩니다.");
        app.step("button:확인");
        assertEquals(atv.getString(R.string.alert_ad_no_fill), ShadowToast.getTextOfLatestToast());
        // With neither ad loaded, only the no-fill toast shows, no dialog stays open and slot 4 is
        // not drawn.
        assertNull(app.describe(), app.dialog());
        synchronized (state) {
            assertEquals("N", state.slot(4).use_yn);
        }
    }

    @Test
    public void declinedAdPlaysNothingAndARefusalWithCode1Closes() throws Exception {
        toMore();
        open();
        app.step(slot(1));
        app.step("button:취소");
        assertNull(app.describe(), app.dialog());
        app.top(AtvEventPP.class);

        app.step(slot(1));
        synchronized (state) {
            // Every slot becomes used after the question, so the confirm brings the server's
            // refusal and the no-draw notice, which returns to More.
            for (ServerState.Slot s : state.board.list) s.use_yn = "Y";
        }
        app.step("button:확인");
        seeDialog("진행중인 뽑기가 없습니다.");
        app.step("button:확인");
        app.top(AtvMore.class);
    }

    @Test
    public void waitIsShortenedByTwoHoursAfterAnAd() throws Exception {
        toMore();
        long due;
        synchronized (state) {
            due = me.next_pick_at = System.currentTimeMillis() + 4 * HOUR;
        }
        open();
        seeDialog("광고를 시청하면\n2시간 앞당길 수 있습니다.");
        app.step("button:확인");
        synchronized (state) {
            // The offered ad moves the due time back by exactly two hours and marks the cheat as
            // used.
            assertEquals(due - 2 * HOUR, me.next_pick_at);
            assertTrue(me.cheat_used);
        }
        app.top(AtvMore.class);
    }
}
