package com.solvira.mytrot_gain.atv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AtvIntroTest {
    @Test
    public void withoutNetworkTheAlertEndsTheApp() {
        AppDriver app = new AppDriver();
        app.server.stop();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.launch(null);
        assertTrue(app.describe(), app.describe().contains("dialog: 인터넷 연결을 확인해주세요"));
        app.step("button:0");
        assertNull(app.describe(), app.top());
    }
}
