/*
 * Covers launch and the main screen: the splash consent dialog, the delay before MainActivity
 * starts, closing every activity on refusal, the six level tiles with their titles, and the three
 * tabs hosted by MainActivity. Splash time is moved by idling the main looper's clock, so the
 * countdown is checked at 4 and 5 seconds without real waiting. Consent given once is remembered,
 * so a second splash in the same test shows no new dialog.
 */
package com.dralemex.character;

import static com.dralemex.character.TestSupport.click;
import static com.dralemex.character.TestSupport.clickInDialog;
import static com.dralemex.character.TestSupport.latestDialog;
import static com.dralemex.character.TestSupport.titleBarPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dralemex.character.business.dialog.PrivacyAndProtocolDialog;
import com.dralemex.character.business.page.ui.character.LevelDetailActivity;
import com.dralemex.character.business.page.ui.common.SplashActivity;
import com.dralemex.character.business.page.ui.setting.AboutActivity;
import com.dralemex.character.business.page.ui.tab.MainActivity;
import com.dralemex.character.business.page.ui.tab.index.TabIndexFragment;
import com.dralemex.character.business.page.ui.tab.mine.TabMineFragment;
import com.dralemex.character.business.page.ui.tab.msg.TabMsgFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingStoresConsentAndOpensMainAfterTheCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = latestDialog();
        assertTrue(consent instanceof PrivacyAndProtocolDialog);
        assertTrue(consent.isShowing());
        // The right button agrees to the terms, and the countdown then runs.
        clickInDialog(R.id.dialog_right_btn);

        // Nothing has started after 4 seconds, and MainActivity has started after 5, so the delay
        // lies between 4 and 5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a later launch skips the dialog
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // assertSame shows the latest dialog is still the earlier consent dialog, so the second
        // launch created none.
        assertSame(consent, latestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesEveryActivity() {
        // This activity is built before the splash. Refusing consent must finish it too, not only
        // the splash.
        AboutActivity below = Robolectric.buildActivity(AboutActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The left button refuses consent.
        clickInDialog(R.id.dialog_left_btn);
        assertTrue(splash.isFinishing());
        assertTrue(below.isFinishing());
        // Waiting out the full countdown shows that refusal also cancels the MainActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void eachLevelTileOpensItsLevelAndTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tiles and titles are paired by index, and tile i must pass i as the zero-based LEVEL
        // extra.
        int[] tiles = {R.id.level_1, R.id.level_2, R.id.level_3, R.id.level_4, R.id.level_5, R.id.level_6};
        String[] titles = {"简单", "基础", "提高", "中等", "困难", "极难"};
        for (int level = 0; level < tiles.length; level++) {
            click(main, tiles[level]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(LevelDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(level, intent.getIntExtra(LevelDetailActivity.LEVEL, -1));
            LevelDetailActivity detail = Robolectric.buildActivity(LevelDetailActivity.class, intent).setup().get();
            // Child 1 of the title bar holds the level's title.
            assertEquals(titles[level], titleBarPart(detail, R.id.titleBarRl, 1).getText().toString());
        }
    }

    @Test
    public void mainScreenHostsAndStartsTheThreeTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs are platform fragments found by their container ids through the activity's
        // framework FragmentManager.
        Fragment index = main.getFragmentManager().findFragmentById(R.id.tab_index);
        Fragment msg = main.getFragmentManager().findFragmentById(R.id.tab_msg);
        Fragment mine = main.getFragmentManager().findFragmentById(R.id.tab_mine);
        assertTrue(index instanceof TabIndexFragment && index.isResumed());
        assertTrue(msg instanceof TabMsgFragment && msg.isResumed());
        assertTrue(mine instanceof TabMineFragment && mine.isResumed());
        assertTrue(index.getView().findViewById(R.id.treehole_recycler).isShown());
        assertTrue(msg.getView().findViewById(R.id.login_out_btn).isShown());
        // With no user logged in, the mine tab shows its logged-out block and hides the logged-in
        // one.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.not_login_status_l).getVisibility());
        assertFalse(mine.getView().findViewById(R.id.login_status_l).isShown());
    }
}
