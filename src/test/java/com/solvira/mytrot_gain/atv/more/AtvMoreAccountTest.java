/*
 * Runs the account jobs of the More screen end to end and checks both sides of each one. One side
 * is the member record on the server; the other is the SPU_K_USER_INFO copy and the labels on
 * screen. Each test signs a member in through openMore, taps and types through AppDriver steps,
 * then asserts on dialogs, stored JSON, server fields and opened intents. Tests that must shape
 * the member before launch create the driver first, and openMore then reuses it.
 */
package com.solvira.mytrot_gain.atv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.util.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppDriver;

import stubserver.ServerState.Member;

/** The account jobs of the more screen, from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AtvMoreAccountTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private AppDriver app;

    /** Signs the member in (on their given visit to 더보기) and opens 더보기 from the vote screen. */
    private AtvMore openMore(String member, int visit) throws Exception {
        // Reusing an existing driver keeps server changes made before the call. A visit of 0
        // leaves the stored More visit count as it is.
        if (app == null) app = new AppDriver();
        app.signIn(member);
        if (visit > 0) SPUtil.getInstance().writeInt(ctx, "spu.pn.sys", "SPU_K_ENTER_MORE_COUNT", visit);
        app.launch(null);
        app.step("tap:btnMenuMore");
        return app.top(AtvMore.class);
    }

    private Member member(String enc) {
        return app.server.state().member(enc);
    }

    private JSONObject stored() {
        // Returns null once the user info is gone, as after withdrawal.
        return SPUtil.getInstance().readJSONObject(ctx, "spu.pn.user", "SPU_K_USER_INFO");
    }

    private void assertShows(String text) {
        assertTrue(app.describe(), app.describe().contains(text));
    }

    private static String text(AtvMore more, int id) {
        return ((TextView) more.findViewById(id)).getText().toString();
    }

    @Test
    public void favoriteArtistIsPickedFromTheServerListOrReset() throws Exception {
        AtvMore more = openMore("enc_1001", 2);
        app.step("tap:btnArtist");
        assertShows("최애 가수를 초기화 하시겠습니까?");
        // Cancelling the reset question leads to the artist list, where item 1 is the artist with
        // number 2.
        app.steps("button:취소", "item:1");
        assertEquals(2, member("enc_1001").artist_no);
        assertEquals("이가락", stored().optString("artist_name"));
        assertEquals("이가락", text(more, R.id.txtArtist));
        assertEquals("이가락 별방 입장", text(more, R.id.txtStarRoom));

        // Confirming the reset sets the number to 0 on the server and in storage, and puts back
        // the prompt labels.
        app.steps("tap:btnArtist", "button:확인");
        assertEquals(0, member("enc_1001").artist_no);
        assertEquals(0, stored().optInt("artist_no"));
        assertEquals("최애 가수를 선택해주세요.", text(more, R.id.txtArtist));
        assertEquals("별방 입장", text(more, R.id.txtStarRoom));
    }

    @Test
    public void referralCodeIsAcceptedThenTheMemberReloadsAndTheRowHides() throws Exception {
        app = new AppDriver();
        // The phone is set before sign-in, so no visit prompt appears on opening.
        member("enc_1002").phone = "01055556666";
        AtvMore more = openMore("enc_1002", 2);
        assertNull(app.describe(), app.dialog());
        app.steps("tap:baseInputRcmd", "type:edit=TR1001", "button:확인");
        // Accepting TR1001 gives 500 points, reloads the member into storage and hides the input
        // row.
        assertEquals("TR1001", member("enc_1002").put_rcmd_code);
        assertEquals(500.0, member("enc_1002").point, 0);
        assertEquals("TR1001", stored().optString("put_rcmd_code"));
        assertEquals(View.GONE, more._baseInputRcmd.getVisibility());
        assertEquals("500 P", text(more, R.id.txtPoint));
    }

    @Test
    public void referralIsRefusedWithoutPhoneOrSnsLoginAndWhenAlreadyGiven() throws Exception {
        openMore("enc_1002", 2);
        app.step("tap:baseInputRcmd");
        assertShows("핸드폰 인증 혹은 SNS 계정 연결 후에 이용 하실 수 있습니다.");
        app.step("button:확인");

        // Meanwhile linked to Naver and given a code on another device: this screen still shows the row.
        member("enc_1002").login_type = "N";
        member("enc_1002").put_rcmd_code = "TR1001";
        // Switching to the vote tab and back reopens More, and the tap now meets the
        // already-registered check.
        app.steps("tap:btnMenuVote", "tap:btnMenuMore", "tap:baseInputRcmd");
        assertShows("추천인 코드를 이미 등록 하셨습니다.");
        app.step("button:확인");
        assertNull(app.dialog());
    }

    @Test
    public void visitPromptsAskForThePhoneFirstThenTheReferralCode() throws Exception {
        openMore("enc_1002", 0);
        // With no phone on record, opening More asks for phone verification.
        assertShows("핸드폰 번호를 인증 하시겠습니까?");
        app.step("button:취소");
        assertNull(app.dialog());

        member("enc_1002").phone = "01055556666";
        // Once the phone is known, the eleventh visit asks for the referral code instead, and its
        // input button opens the code popup.
        openMore("enc_1002", 11);
        assertShows("추천인 코드를 입력하지 않았습니다.");
        app.step("button:입력하기");
        assertShows("추천인 코드 입력");
    }

    @Test
    public void phoneIsVerifiedThenTheMemberReloads() throws Exception {
        AtvMore more = openMore("enc_1002", 2);
        assertEquals("미인증 상태입니다.", text(more, R.id.txtPhone));
        // Verifying the number writes it to the server, to storage and to the phone label.
        app.steps("tap:btnAuth", "type:edit=01055556666", "button:확인");
        assertEquals("01055556666", member("enc_1002").phone);
        assertEquals("01055556666", stored().optString("phone"));
        assertEquals("01055556666", text(more, R.id.txtPhone));
    }

    @Test
    public void nicknameChangeIsStoredAndRebound_aTakenOneKeepsThePopupOpen() throws Exception {
        AtvMore more = openMore("enc_1001", 2);
        app.steps("tap:btnChangeNick", "type:edit=트롯왕", "button:확인");
        assertEquals("트롯왕", member("enc_1001").nick);
        assertEquals("트롯왕", stored().optString("nick"));
        assertEquals("트롯왕", text(more, R.id.txtNick));

        app.steps("tap:btnChangeNick", "type:edit=흥부자", "button:확인");
        // A nickname already in use brings an alert. After it, the change popup is still shown and
        // the server keeps the old name.
        assertShows("이미 사용 중인 닉네임입니다.");
        app.step("button:확인");
        assertShows("닉네임 변경");
        assertEquals("트롯왕", member("enc_1001").nick);
    }

    @Test
    public void withdrawAfterTwoConfirmsDeletesTheMemberClearsLoginAndClosesTheApp() throws Exception {
        AtvMore more = openMore("enc_1001", 2);
        // Cancelling the second confirmation keeps the member.
        app.steps("tap:txtWidraw", "button:확인", "button:취소");
        assertNotNull(member("enc_1001"));

        app.steps("tap:txtWidraw", "button:확인");
        assertShows("정말 탈퇴하시겠습니까?");
        app.step("button:탈퇴하기");
        assertNull(member("enc_1001"));
        assertShows("회원 탈퇴가 완료되었습니다.");
        app.step("button:확인");
        // After withdrawal no activity is left, the login flag is off, getUserNoEnc gives an empty
        // string and the stored user info is removed.
        assertNull(app.top());
        assertFalse(SPUtil.getInstance().getIsLogin(ctx));
        assertEquals("", SPUtil.getInstance().getUserNoEnc(ctx));
        assertNull(stored());
    }

    @Test
    public void shareRewardsUpToFiveLogsCopiesTheInviteAndOpensTheChooser() throws Exception {
        app = new AppDriver();
        // Starting from four SHARE_000 clicks, this share is the fifth and the last that earns a
        // vote, taking 10 to 11.
        member("enc_1001").clicks.put("SHARE_000", 4);
        SPUtil.getInstance().writeString(ctx, "spu.pn.sys", "SPU_K_RCMD_CODE", "TR1001");
        openMore("enc_1001", 2);
        app.step("tap:baseShare");
        assertEquals(11, member("enc_1001").vote_cnt);
        assertEquals(5, (int) member("enc_1001").clicks.get("SHARE_000"));
        String copied = ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("추천인코드 : TR1001"));
        assertShows("클립보드에 복사되었습니다.");
        // Nothing opens until the copy notice is confirmed; then a chooser carries the same copied
        // text.
        assertTrue(app.opened.isEmpty());
        app.step("button:확인");
        Intent chooser = app.opened.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(copied, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A sixth share is still logged and opens the chooser again, but adds no votes.
        app.steps("tap:baseShare", "button:확인");
        assertEquals("the sixth share earns nothing", 11, member("enc_1001").vote_cnt);
        assertEquals(6, (int) member("enc_1001").clicks.get("SHARE_000"));
        assertEquals(2, app.opened.size());
    }

    @Test
    public void reviewIsRewardedOnceLoggedAndOpensTheStorePage() throws Exception {
        openMore("enc_1001", 2);
        app.steps("tap:baseReview", "tap:baseReview");
        // Two taps give the 5-vote reward only once, log two REVIEW_01 clicks and open the store
        // page each time.
        assertEquals(15, member("enc_1001").vote_cnt);
        assertTrue(member("enc_1001").review_rewarded);
        assertEquals(2, (int) member("enc_1001").clicks.get("REVIEW_01"));
        assertEquals(2, app.opened.size());
        assertEquals("market://details?id=com.solvira.mytrot_gain", app.opened.get(1).getDataString());
        assertNull(app.dialog());
    }

    @Test
    public void aRefusedReviewRewardShowsTheServerMessage() throws Exception {
        app = new AppDriver();
        member("enc_1001").review_rewarded = true;
        openMore("enc_1001", 2);
        app.step("tap:baseReview");
        // A member already rewarded sees the server's refusal, keeps 10 votes and still gets the
        // store page opened.
        assertShows("리뷰 보상은 한 번만 받을 수 있습니다.");
        assertEquals(10, member("enc_1001").vote_cnt);
        assertEquals(1, app.opened.size());
    }
}
