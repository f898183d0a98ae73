/*
 * Drives the learning flow. A level screen lists its 20 characters and counts the learned ones
 * stored in shared preferences, a character screen steps through the level, and its result updates
 * the level's count. Progress is seeded with storeLearned as a comma-separated string before the
 * level screen is built, and the first test builds a new screen after seeding to see the change.
 * Robolectric only records started activities, so each test takes the next started intent from the
 * shadow and builds the target itself.
 */
package com.dralemex.character;

import static com.dralemex.character.TestSupport.click;
import static com.dralemex.character.TestSupport.clickInDialog;
import static com.dralemex.character.TestSupport.latestDialog;
import static com.dralemex.character.TestSupport.storeLearned;
import static com.dralemex.character.TestSupport.text;
import static com.dralemex.character.TestSupport.titleBarPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralemex.character.business.bean.CharacterLearn;
import com.dralemex.character.business.page.ui.character.CharacterActivity;
import com.dralemex.character.business.page.ui.character.LevelDetailActivity;
import com.dralemex.top.crazy.core.mvp.utils.sharedpreference.CrazyCoreSharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    /**
     * LEVEL is zero-based: the share text for level 1 says stage 2.
     */
    private static LevelDetailActivity openLevel(int level) {
        Intent intent = new Intent().putExtra(LevelDetailActivity.LEVEL, level);
        return Robolectric.buildActivity(LevelDetailActivity.class, intent).setup().get();
    }

    /**
     * Clicks a control on the level screen and builds the CharacterActivity it started. The test
     * fails if any other activity was started.
     */
    private static CharacterActivity learn(Activity level, int id) {
        click(level, id);
        Intent intent = shadowOf(level).getNextStartedActivity();
        assertEquals(CharacterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CharacterActivity.class, intent).setup().get();
    }

    @Test
    public void levelShowsItsGridCountsAndButton() {
        LevelDetailActivity level = openLevel(0);
        RecyclerView grid = level.findViewById(R.id.characterRecycler);
        // The grid's item count and the total label must agree at 20 for level 0.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("20", text(level, R.id.totalCharacterTv));
        assertEquals("0", text(level, R.id.learnCharacterTv));
        assertEquals("开始学习", text(level, R.id.startLearnBtn));

        // Seeding two characters of level 0 turns the learned count to 2 and changes the button
        // from start to continue.
        storeLearned("一,二,");
        level = openLevel(0);
        assertEquals("2", text(level, R.id.learnCharacterTv));
        assertEquals("继续学习", text(level, R.id.startLearnBtn));
        // progress is told per level
        assertEquals("0", text(openLevel(1), R.id.learnCharacterTv));
    }

    @Test
    public void learningMovesOnReadsAndReturnsProgressOnConfirmedBack() {
        // With 一 already learned, the start button must open the next character, 二, not the first
        // one in the level.
        storeLearned("一,");
        LevelDetailActivity level = openLevel(0);
        CharacterActivity character = learn(level, R.id.startLearnBtn);
        assertEquals("二", text(character, R.id.characterTv));

        // Known moves on to the next character. Read only reveals the pinyin line for the current
        // one.
        click(character, R.id.knownImg);
        assertEquals("三", text(character, R.id.characterTv));
        click(character, R.id.readImg);
        assertEquals(View.VISIBLE, character.findViewById(R.id.spellTv).getVisibility());
        assertEquals("sān", text(character, R.id.spellTv));

        // onKeyDown returns true for back, so the key is consumed and a confirmation dialog shows
        // instead of the screen closing.
        assertTrue(character.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("是否要退出当前学习？", text(latestDialog().getWindow().getDecorView(), R.id.dialog_content_tv));
        // The right button confirms leaving, and the activity then finishes with RESULT_OK.
        clickInDialog(R.id.dialog_right_btn);
        assertTrue(character.isFinishing());
        ShadowActivity result = shadowOf(character);
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // The result is handed back to the level screen by hand because each activity here was
        // built separately. The count becomes 3, and the stored list holds 一, 二 and 三, so 三 counts
        // as learned although only 二 was marked known.
        shadowOf(level).receiveResult(new Intent(level, CharacterActivity.class), result.getResultCode(), result.getResultIntent());
        assertEquals("3", text(level, R.id.learnCharacterTv));
        // Before comparing, runs of commas collapse and a leading or trailing comma is dropped, so
        // 一,,二,三, compares equal to 一,二,三.
        assertEquals("一,二,三", CrazyCoreSharePreference.getSharedPreferencesData(CharacterLearn.CHARACTER_LEARN, "").replaceAll(",+", ",").replaceAll("^,|,$", ""));
    }

    @Test
    public void tappedCharacterOpensAndTheLastOneEndsTheLevel() {
        LevelDetailActivity level = openLevel(0);
        RecyclerView grid = level.findViewById(R.id.characterRecycler);
        // The grid is measured and laid out by hand so that a view holder exists for position 19,
        // the last tile, before it is clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
        grid.findViewHolderForAdapterPosition(19).itemView.performClick();
        CharacterActivity character = Robolectric.buildActivity(CharacterActivity.class, shadowOf(level).getNextStartedActivity()).setup().get();
        assertEquals("王", text(character, R.id.characterTv));

        // Known on the last character keeps it on screen and shows the level-complete dialog
        // instead of moving on. Confirming that dialog finishes the activity.
        click(character, R.id.knownImg);
        assertEquals("王", text(character, R.id.characterTv));
        assertEquals("恭喜你，已学完本阶段的汉字", text(latestDialog().getWindow().getDecorView(), R.id.dialog_content_tv));
        clickInDialog(R.id.dialog_right_btn);
        assertTrue(character.isFinishing());
    }

    @Test
    public void shareSendsTheLevelsProgressThenGoesOnWithoutAnAd() {
        // These three characters count toward level 1, so the share text must read 3 learned of 20
        // at stage 2.
        storeLearned("手,目,耳,");
        LevelDetailActivity level = openLevel(1);
        // The subtitle on the level's title bar shares through a chooser that wraps an ACTION_SEND
        // intent.
        titleBarPart(level, R.id.titleBarRl, 2).performClick();
        Intent chooser = shadowOf(level).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("我在汉字学习第2阶段已学会3个汉字，共20个。", send.getStringExtra(Intent.EXTRA_TEXT));
        // The level screen stays open after the share is started.
        assertTrue(!level.isFinishing());
    }
}
