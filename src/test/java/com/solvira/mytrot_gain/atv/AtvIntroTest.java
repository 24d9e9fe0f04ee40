/*
 * Drives app launch through AppDriver and checks where each kind of start leads. A new user
 * reaches AtvMain and a signed-in member reaches AtvVote, with any push bundle passed on. Update
 * dialogs either force the store or can be skipped, and an opening ad is spent on the next launch.
 * A lost server or network ends in an alert that closes the app.
 */
package com.solvira.mytrot_gain.atv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.solvira.mytrot_gain.atv.main.AtvMain;
import com.solvira.mytrot_gain.atv.vote.AtvVote;
import com.solvira.mytrot_gain.util.FormatUtil;
import com.solvira.mytrot_gain.util.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AtvIntroTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void memberLandsOnVoteAndNewUserOnMain() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        assertEquals(1, app.stack.size());
        app.top(AtvMain.class);
        // A launch by a new user also leaves the full-screen ad preference set to Y.
        assertEquals("Y", SPUtil.getInstance().getAdFullScreen(ctx));

        app = new AppDriver();
        app.signIn("enc_1001");
        app.launch(null);
        // A member's start is marked by the start_app action on the vote screen's intent.
        assertEquals("start_app", app.top(AtvVote.class).getIntent().getAction());
        // The registration token kept under SPU_K_REGISTKEY must be the one the server now holds
        // for the member.
        assertEquals(SPUtil.getInstance().readString(ctx, "spu.pn.sys", "SPU_K_REGISTKEY", ""),
                app.server.state().member("enc_1001").fcm_token);

        app = new AppDriver();
        app.signIn("enc_1001");
        // Even when the server fails the post-login call, the launch still reaches the vote
        // screen.
        app.server.failing.add("member/login_after");
        app.launch(null);
        app.top(AtvVote.class);
    }

    @Test
    public void pushBundleIsForwarded() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("enc_1001");
        Bundle push = new Bundle();
        push.putString("type", "1");
        app.launch(new Intent().putExtra("push", push));
        Intent got = app.top(AtvVote.class).getIntent();
        assertEquals("start_from_push", got.getAction());
        assertEquals("1", got.getBundleExtra("push").getString("type"));
    }

    @Test
    public void mustUpdateOffersOnlyTheStore() {
        AppDriver app = new AppDriver();
        app.server.state().setLatestVersion("9.0", "Y");
        app.launch(null);
        // A required update shows the store message with a confirm button. Confirming opens the
        // store page and leaves no activity running.
        assertTrue(app.describe(), app.describe().contains("dialog: 플레이스토어에서 앱을 업데이트 받아주세요. | 확인"));
        app.step("button:확인");
        assertEquals("market://details?id=com.solvira.mytrot_gain", app.opened.get(0).getDataString());
        assertNull(app.top());
    }

    @Test
    public void optionalUpdateCanBeSkipped() {
        AppDriver app = new AppDriver();
        app.server.state().setLatestVersion("9.0", "N");
        app.launch(null);
        assertTrue(app.describe(), app.describe().contains("업데이트 받으시겠습니까?"));
        app.step("button:취소");
        // Skipping the optional update opens nothing and goes on to AtvMain.
        assertTrue(app.opened.isEmpty());
        app.top(AtvMain.class);
    }

    @Test
    public void openingAdShowsThenRoutesOnce() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("enc_1001");
        // The config is copied through its string form, so the app's stored config is a separate
        // object from the server state.
        SPUtil.getInstance().setAppConfig(ctx, new JSONObject(app.server.state().config_info.toString()));
        SPUtil.getInstance().writeString(ctx, "spu.pn.sys", "SPU_K_ATTEND_DATE", FormatUtil.getCurrentDate());
        app.launch(null);
        // the first launch loads the app-open ad and falls back to the interstitial
        assertEquals(1, app.stack.size());
        app.top(AtvVote.class);
        assertTrue(((com.solvira.mytrot_gain.MyTrotApp) ctx).appOpenAdManager.isAdAvailable());

        // The loaded ad is not spent by the first launch. The second launch uses it up and still
        // ends on a single vote screen.
        app.launch(null);
        assertFalse(((com.solvira.mytrot_gain.MyTrotApp) ctx).appOpenAdManager.isAdAvailable());
        assertEquals(1, app.stack.size());
        app.top(AtvVote.class);
    }

    @Test
    public void withoutNetworkOrServerTheAlertEndsTheApp() {
        AppDriver app = new AppDriver();
        app.server.stop();
        app.launch(null);
        assertTrue(app.describe(), app.describe().contains("dialog: 서버에 연결할 수 없습니다."));
        app.step("button:0");
        assertNull(app.describe(), app.top());

        app = new AppDriver();
        app.server.stop();
        // Without an active network the alert changes to the internet check message, and its
        // button again closes the app.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.launch(null);
        assertTrue(app.describe(), app.describe().contains("dialog: 인터넷 연결을 확인해주세요"));
        app.step("button:0");
        assertNull(app.describe(), app.top());
    }
}
