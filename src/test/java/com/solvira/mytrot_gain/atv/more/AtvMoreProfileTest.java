/*
 * Robolectric tests of More's profile area, of the effects of owned items, and of the draw panel
 * with its wait-time offer. start signs a member in, seeds SPU_K_ENTER_MORE_COUNT and launches on
 * the vote screen. texts gathers More's visible strings, and flag reads a boolean from
 * "spu.pn.sys". Tests edit server-side member and board fields between steps, then tap the notice
 * row and go back so More reloads its data on resume. Which dialogs appear (auto ticket, time
 * cheat) depends on the visit count, the items owned and the board data.
 */
package com.solvira.mytrot_gain.atv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.atv.etc.AtvPayment;
import com.solvira.mytrot_gain.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import host.AppDriver;
import stubserver.ServerState.Member;

/** More screen: profile, owned items, draw panel. */
@RunWith(RobolectricTestRunner.class)
public class AtvMoreProfileTest {
    /**
     * One hour in milliseconds, used to place next_pick_at and to check the two-hour reduction.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Dialog texts matched against app.describe() to tell whether the offer appeared.
     */
    private static final String AUTO_TICKET = "1시간 마다 투표권을 10장씩 충전해주는 상품이 있습니다.";
    private static final String CHEAT_OFFER = "광고를 시청하면\n2시간 앞당길 수 있습니다.";

    /**
     * The application context: preferences written through it are the same ones the app reads.
     */
    private final Context _ctx = RuntimeEnvironment.getApplication();

    /**
     * A member signed in, the More visit counter as earlier visits left it (each visit adds one to
     * it), the app opened on AtvVote.
     */
    private AppDriver start(String member, int enterMoreCount) throws Exception {
        AppDriver app = new AppDriver();
        app.signIn(member);
        SPUtil.getInstance().writeInt(_ctx, "spu.pn.sys", "SPU_K_ENTER_MORE_COUNT", enterMoreCount);
        app.launch(null);
        return app;
    }

    private static List<String> texts(AtvMore more) {
        return AppDriver.texts(more.getWindow().getDecorView());
    }

    private boolean flag(String key) {
        return SPUtil.getInstance().readBoolean(_ctx, "spu.pn.sys", key, false);
    }

    @Test
    public void profileBindsTheStoredMemberAndReloadsItOnResume() throws Exception {
        AppDriver app = start("enc_1001", 2);
        // txtMore expands the extra user section, so its values are on screen too.
        app.steps("tap:btnMenuMore", "tap:txtMore");
        AtvMore more = app.top(AtvMore.class);
        assertTrue(texts(more).toString(), texts(more).containsAll(Arrays.asList("트롯사랑", "Lv.5", "trot1001@example.com",
                "01012345678", "1,200", "2,000", "김트롯, 팬 : 1명", "10장", "85장", "1,500 P", "2,000 P", "500 P", "14회",
                "00시간 52분", "6회", "9회", "21회", "김트롯 별방 입장", "1.0")));
        // getCreatedFromResId names the drawable resource set on the view; this member's SNS icon
        // is ic_ktalk.
        assertEquals(R.drawable.ic_ktalk, shadowOf(more._imgSns.getDrawable()).getCreatedFromResId());
        assertTrue(more._imgSns.isShown());
        // No viewed notice number is stored yet, so the new-notice marker shows; the next test
        // stores 12 and the marker is hidden.
        assertTrue(more._txtNoticeNew.isShown());

        Member m = app.server.state().member("enc_1001");
        m.nick = "트롯왕";
        m.vote_cnt = 7;
        // Opening a notice and coming back makes More reload on resume and pick up the server-side
        // edits.
        app.steps("tap:baseNotice", "back");
        assertTrue(texts(more).toString(), texts(more).containsAll(Arrays.asList("트롯왕", "7장")));
    }

    @Test
    public void profileOfMemberWithoutPhoneArtistOrSnsAndNoticeAlreadySeen() throws Exception {
        // Storing 12 as the newest notice viewed, before launch, hides the new-notice marker.
        SPUtil.getInstance().writeInt(_ctx, "spu.pn.sys", "SPU_K_LASTEST_NOTICE_NO_VIEWED", 12);
        AppDriver app = start("enc_1002", 2);
        app.step("tap:btnMenuMore");
        AtvMore more = app.top(AtvMore.class);
        assertTrue(texts(more).toString(), texts(more).containsAll(Arrays.asList("별빛소리", "Lv.2", "미인증 상태입니다.", "최애 가수를 선택해주세요.")));
        assertFalse(more._txtEmail.isShown());
        assertFalse(more._imgSns.isShown());
        assertFalse(more._txtNoticeNew.isShown());
        // below the board level: no star room, no draw panel
        assertFalse(more._baseStarRoom.isShown());
        assertFalse(more._baseEventPP.isShown());
    }

    @Test
    public void ownedItemsSetBannerBoosterReferralHintAndOfferAutoTicket() throws Exception {
        // Starting from a count of 14, this visit is the one on which the auto-ticket offer
        // appears.
        AppDriver app = start("enc_1001", 14);
        app.step("tap:btnMenuMore");
        AtvMore more = app.top(AtvMore.class);
        assertTrue(more._baseAdView.isShown());
        // Owned items are mirrored into the boolean preference flags.
        assertTrue(flag("SPU_K_IS_HAVE_BOOSTER_ITEM"));
        assertFalse(flag("SPU_K_IS_HAVE_AD_REMOVE_ITEM"));
        // The referral code and its member count come from the server, and the code is also stored
        // under SPU_K_RCMD_CODE.
        assertEquals("초대하기 (추천인 코드 : TR1001)\n내 추천인 코드를 입력한 회원 수 : 2명", more._txtHintShare02.getText().toString());
        assertEquals("TR1001", SPUtil.getInstance().readString(_ctx, "spu.pn.sys", "SPU_K_RCMD_CODE", ""));
        assertEquals(500, more._heart_recommend);
        assertEquals(300, more._heart_recommend_rcv);

        assertTrue(app.describe(), app.describe().contains(AUTO_TICKET));
        app.step("button:확인");
        // Confirming the auto-ticket offer opens the payment screen.
        app.top(AtvPayment.class);
    }

    @Test
    public void adRemovalItemHidesBannersUntilItIsGone() throws Exception {
        AppDriver app = start("enc_1003", 2);
        app.step("tap:btnMenuMore");
        AtvMore more = app.top(AtvMore.class);
        // Member enc_1003 owns the ad-removal item, so both banners are hidden.
        assertFalse(more._baseAdView.isShown());
        assertFalse(more._adViewCauly.isShown());
        assertTrue(flag("SPU_K_IS_HAVE_AD_REMOVE_ITEM"));
        assertTrue(SPUtil.getInstance().getIsHaveAdRemoveItem(_ctx));
        assertFalse(flag("SPU_K_IS_HAVE_BOOSTER_ITEM"));

        // Clearing the items on the server and visiting again turns the flag off and brings the
        // banner back.
        app.server.state().member("enc_1003").items.clear();
        app.launch(null);
        app.step("tap:btnMenuMore");
        more = app.top(AtvMore.class);
        assertTrue(more._baseAdView.isShown());
        assertFalse(SPUtil.getInstance().getIsHaveAdRemoveItem(_ctx));
    }

    @Test
    public void autoTicketNotOfferedToOwnersNorOnOtherVisits() throws Exception {
        AppDriver app = start("enc_1001", 34);
        // An owner of auto_ticket is never offered it.
        app.server.state().member("enc_1001").items.add("auto_ticket");
        app.step("tap:btnMenuMore");
        assertFalse(app.describe(), app.describe().contains(AUTO_TICKET));

        app.server.state().member("enc_1001").items.remove("auto_ticket");
        app.launch(null);
        app.step("tap:btnMenuMore");
        // Two visits from 34 give 36, each visit adding one; the second visit, without the item,
        // is still not an offer visit.
        assertEquals(36, SPUtil.getInstance().readInt(_ctx, "spu.pn.sys", "SPU_K_ENTER_MORE_COUNT", 0));
        assertFalse(app.describe(), app.describe().contains(AUTO_TICKET));
    }

    @Test
    public void drawPanelCountsDownAndTimeCheatAfterAdReloadsIt() throws Exception {
        AppDriver app = start("enc_1001", 2);
        Member m = app.server.state().member("enc_1001");
        // Four hours ahead, so the countdown reads 03:5x.
        long next = System.currentTimeMillis() + 4 * HOUR;
        m.next_pick_at = next;
        app.step("tap:btnMenuMore");
        AtvMore more = app.top(AtvMore.class);
        assertTrue(more._baseEventPP.isShown());
        assertEquals("총 20장, 지금 19장 남았어요.", more._txtRemainCountPP.getText().toString());
        assertTrue(more._txtRemainTimePP.getText().toString(), more._txtRemainTimePP.getText().toString().startsWith("남은 시간 : 03:5"));

        // While a wait remains, entering More offers to shorten it by watching an ad.
        assertTrue(app.describe(), app.describe().contains(CHEAT_OFFER));
        app.step("button:확인");
        assertTrue(m.cheat_used);
        // Accepting takes exactly two hours off the server's next pick time and marks the cheat
        // used.
        assertEquals(next - 2 * HOUR, m.next_pick_at);
        assertTrue(more._txtRemainTimePP.getText().toString(), more._txtRemainTimePP.getText().toString().startsWith("남은 시간 : 01:5"));
        // Once the cheat is used, the offer is not shown again.
        assertFalse(app.describe(), app.describe().contains(CHEAT_OFFER));
    }

    @Test
    public void drawOfferDeclinedOrRefusedKeepsTheWaitAndEmptyBoardHidesPanel() throws Exception {
        AppDriver app = start("enc_1001", 2);
        Member m = app.server.state().member("enc_1001");
        m.next_pick_at = System.currentTimeMillis() + 4 * HOUR;
        app.step("tap:btnMenuMore");
        // Declining leaves cheat_used false and the four-hour wait unchanged.
        app.step("button:취소");
        AtvMore more = app.top(AtvMore.class);
        assertFalse(m.cheat_used);
        assertTrue(more._txtRemainTimePP.getText().toString().startsWith("남은 시간 : 03:5"));

        app.steps("tap:baseNotice", "back");
        // The cheat was never used, so coming back offers it again.
        assertTrue(app.describe(), app.describe().contains(CHEAT_OFFER));
        // The board's flag is switched off after the offer is shown, so the refusal comes from the
        // server when the offer is accepted.
        app.server.state().board.can_time_cheat = "N";
        app.step("button:확인");
        assertTrue(app.describe(), app.describe().contains("지금은 대기 시간을 줄일 수 없습니다."));
        assertFalse(m.cheat_used);
        app.step("button:확인");

        app.server.state().board.can_time_cheat = "Y";
        // With no board entries the panel is hidden and nothing is offered, even with the cheat
        // allowed.
        app.server.state().board.list.clear();
        app.steps("tap:baseNotice", "back");
        assertFalse(more._baseEventPP.isShown());
        assertFalse(app.describe(), app.describe().contains(CHEAT_OFFER));
    }
}
