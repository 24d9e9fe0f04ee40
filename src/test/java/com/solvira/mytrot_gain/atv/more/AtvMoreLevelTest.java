/*
 * One Robolectric test opens the level ranking from More through AppDriver. It checks that the
 * screen shows only its title, hides the tab strip and hosts a single resumed FrgLevel page, and
 * that the top back button returns to More.
 */
package com.solvira.mytrot_gain.atv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.frg.level.FrgLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;

/** The level ranking screen, opened from More's 레벨 경험치 순위 row. */
@RunWith(RobolectricTestRunner.class)
public class AtvMoreLevelTest {
    @Test
    public void levelRowOpensTheRankingWithItsSinglePageAndNoTabStrip() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("enc_1001");
        app.launch(null);
        app.steps("tap:btnMenuMore", "tap:baseLevel");
        AtvMoreLevel level = app.top(AtvMoreLevel.class);
        // AppDriver.texts collects the strings shown under the window, so the title is the only
        // text on this screen.
        assertEquals("[레벨 경험치 순위]", AppDriver.texts(level.getWindow().getDecorView()).toString());
        assertEquals(View.GONE, level.findViewById(R.id.slideTab).getVisibility());
        assertEquals(1, level._pager.getAdapter().getCount());
        assertTrue(level._adapter.mFragments.get(0) instanceof FrgLevel);
        // Being created is not enough: the only page must have reached the resumed state.
        assertTrue(level._adapter.mFragments.get(0).isResumed());
        app.step("tap:btnTopBack");
        app.top(AtvMore.class);
    }
}
