/*
 * Robolectric tests that drive the alarm settings screen through AppDriver against the stub
 * server. openAlarmSettings signs member enc_1001 in with event_yn forced to "N", launches, and
 * taps More and then the alarm row. toggles reads the five selected states as a Y/N string. One
 * test checks the all/each toggle rules and the fields saved on the server member. The other
 * removes that member from server state before saving, so the save is refused.
 */
package com.solvira.mytrot_gain.atv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvira.mytrot_gain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.ServerState;

/** The alarm settings screen, opened from More's 알림 설정 row. */
@RunWith(RobolectricTestRunner.class)
public class AtvMoreAlramSetTest {

    /** The toggles as a person sees them, in screen order: all, artist, board, event, etc ("Y" = on). */
    private static String toggles(AppDriver app) {
        StringBuilder sb = new StringBuilder();
        // Ids are listed in screen order, so the character at each position of the result always
        // stands for the same toggle.
        for (int id : new int[]{R.id.btnAll, R.id.btnArtist, R.id.btnBoard, R.id.btnEvent, R.id.btnEtc})
            sb.append(app.top(AtvMoreAlramSet.class).findViewById(id).isSelected() ? "Y" : "N");
        return sb.toString();
    }

    /**
     * The one-element array hands the server's Member object back to the test, which later reads
     * its saved fields or removes it from the member list.
     */
    private static AppDriver openAlarmSettings(ServerState.Member[] member) throws Exception {
        AppDriver app = new AppDriver();
        member[0] = app.server.state().member("enc_1001");
        member[0].event_yn = "N";
        app.signIn("enc_1001");
        app.launch(null);
        app.steps("tap:btnMenuMore", "tap:baseSettingAlram");
        return app;
    }

    @Test
    public void loadsTheTogglesAppliesTheAllAndEachRulesThenSavesShowsTheMessageAndCloses() throws Exception {
        ServerState.Member[] m = new ServerState.Member[1];
        AppDriver app = openAlarmSettings(m);
        // Because event_yn was set to "N", the event toggle is off, and so "all" is off too; the
        // other three load as on.
        assertEquals("NYYNY", toggles(app));
        app.step("tap:btnEvent");
        // Turning on the last item that was off switches "all" on by itself.
        assertEquals("YYYYY", toggles(app));
        app.step("tap:btnAll");
        // Tapping "all" while it is on clears every item.
        assertEquals("NNNNN", toggles(app));
        app.step("tap:btnBoard");
        // One item can be turned on alone without turning "all" back on.
        assertEquals("NNYNN", toggles(app));

        app.step("tap:btnConfirm");
        assertTrue(app.describe(), app.describe().contains("dialog: 저장 되었습니다."));
        // The fields are read in a different order from the toggles: community_yn holds the board
        // toggle, and admin_yn stays "Y" while every toggle but board is off.
        assertEquals("N Y N Y N", String.join(" ", m[0].favorite_yn, m[0].community_yn, m[0].event_yn, m[0].admin_yn, m[0].etc_yn));
        app.step("button:확인");
        app.top(AtvMore.class);
    }

    @Test
    public void aRefusedSaveShowsTheServerMessageAndStaysOpen() throws Exception {
        ServerState.Member[] m = new ServerState.Member[1];
        AppDriver app = openAlarmSettings(m);
        app.step("tap:btnAll");
        // Removing the member makes the server refuse the save; the removal is made while holding
        // the state object's monitor.
        synchronized (app.server.state()) {
            app.server.state().members.remove(m[0]);
        }
        app.step("tap:btnConfirm");
        assertTrue(app.describe(), app.describe().contains("dialog: 회원 정보를 찾을 수 없습니다. 다시 로그인해 주세요."));
        app.step("button:확인");
        // After the refusal the screen keeps its unsaved toggles: tapping "all" from NYYNY turned
        // every toggle on.
        assertEquals("YYYYY", toggles(app));
        // The removed member object was never written to, so event_yn still holds the "N" set in
        // openAlarmSettings.
        assertEquals("N", m[0].event_yn);
    }
}
