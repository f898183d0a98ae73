/*
 * Checks the dictionary screen against the stub server. Both the character screen's subtitle and
 * its unknown button must start the introduction screen carrying the character. A known character
 * must fill the row lists from the server's answer, and an unknown one must only raise a toast.
 * The screen loads asynchronously, so each check waits through waitFor, which idles the main
 * looper until rows or a toast appear.
 */
package com.dralemex.character;

import static com.dralemex.character.TestSupport.click;
import static com.dralemex.character.TestSupport.text;
import static com.dralemex.character.TestSupport.titleBarPart;
import static com.dralemex.character.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.dralemex.character.business.bean.CharacterLearn;
import com.dralemex.character.business.page.ui.character.CharacterActivity;
import com.dralemex.character.business.page.ui.character.CharacterIntroductionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * Runs before every test. startServer swallows the bind failure when an earlier test class
     * already holds the port, so calling it again is harmless.
     */
    @Before
    public void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Builds the dictionary screen straight from a character string, taking it through create,
     * start and resume with setup.
     */
    private static CharacterIntroductionActivity open(String character) {
        Intent intent = new Intent().putExtra(CharacterIntroductionActivity.CHARACTER, character);
        return Robolectric.buildActivity(CharacterIntroductionActivity.class, intent).setup().get();
    }

    @Test
    public void unknownAndTheSubtitleOpenTheDictionaryFilledFromTheServer() {
        // CharacterActivity takes a CharacterLearn bean as its extra rather than a string, and
        // only the current character is set here.
        CharacterLearn learn = new CharacterLearn();
        learn.setCurrentCharacter("山");
        CharacterActivity character = Robolectric.buildActivity(CharacterActivity.class,
                new Intent().putExtra(CharacterActivity.CHARACTER, learn)).setup().get();
        // Title bar child 2 is the subtitle. Its click must hand the current character on as the
        // CHARACTER string extra.
        titleBarPart(character, R.id.titleBarRl, 2).performClick();
        assertEquals("山", shadowOf(character).getNextStartedActivity().getStringExtra(CharacterIntroductionActivity.CHARACTER));
        // getNextStartedActivity removes the intent it returns, so the call below reads the intent
        // started by the unknown button, not the subtitle's.
        click(character, R.id.unKnownImg);
        Intent intent = shadowOf(character).getNextStartedActivity();
        assertEquals(CharacterIntroductionActivity.class.getName(), intent.getComponent().getClassName());

        CharacterIntroductionActivity dictionary = Robolectric.buildActivity(CharacterIntroductionActivity.class, intent).setup().get();
        LinearLayout rows = dictionary.findViewById(R.id.introductionL);
        // Rows are added only after the server answers. waitFor fails with timed out after about
        // 500 rounds of 10 ms.
        waitFor(() -> rows.getChildCount() > 0);
        // Six rows for 山. Rows 0, 2, 3 and 5 are read by their text; rows 1 and 4 are not checked.
        assertEquals(6, rows.getChildCount());
        assertEquals("字： 山", text(rows.getChildAt(0), R.id.contentTv));
        assertEquals("读音： shān", text(rows.getChildAt(2), R.id.contentTv));
        assertEquals("五笔： MMMM", text(rows.getChildAt(3), R.id.contentTv));
        assertEquals("笔画数： 3", text(rows.getChildAt(5), R.id.contentTv));
        // The jijieL list must hold two entries, and its first is checked by text. The xiangjieL
        // list is only counted.
        LinearLayout jijie = dictionary.findViewById(R.id.jijieL);
        assertEquals(2, jijie.getChildCount());
        assertEquals("地面上由土石构成的隆起的部分", text(jijie.getChildAt(0), R.id.contentTv));
        assertEquals(2, ((LinearLayout) dictionary.findViewById(R.id.xiangjieL)).getChildCount());
    }

    @Test
    public void aCharacterTheServerDoesNotKnowShowsItsMessage() {
        CharacterIntroductionActivity dictionary = open("饕");
        // No rows ever appear for an unknown character, so the wait is on the toast instead. Its
        // text names the missing character.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("字典里没有“饕”这个字", ShadowToast.getTextOfLatestToast());
        // The failure must leave the introduction list empty.
        assertEquals(0, ((LinearLayout) dictionary.findViewById(R.id.introductionL)).getChildCount());
    }
}
