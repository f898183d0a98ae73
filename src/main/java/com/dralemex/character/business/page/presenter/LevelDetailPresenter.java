/*
 * Presenter of the level screen. loadCharacterList reads one level's characters from an asset,
 * keeps them in levelLearn and hands them to the view. loadTodayLearn then counts stored progress
 * on that same list, so it relies on loadCharacterList having run first. shareLearnRecord works on
 * whatever CharacterLearn it is given, not on levelLearn.
 */
package com.dralemex.character.business.page.presenter;

import android.content.Intent;

import com.dralemex.character.business.bean.CharacterBean;
import com.dralemex.character.business.bean.CharacterLearn;
import com.dralemex.character.business.page.ui.character.LevelDetailActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LevelDetailPresenter extends CrazyCoreComponentBaseActivityPresenterWrapper<LevelDetailActivity> {

    /**
     * Line n of this asset holds the characters of level n.
     */
    private static final String CHARACTERS = "characters.txt";

    private final CharacterLearn levelLearn = new CharacterLearn();

    public void loadCharacterList(int level) {
        List<CharacterBean> characters = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getView().getAssets().open(CHARACTERS), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            for (int i = 0; i < level; i++) {
                line = reader.readLine();
            }
            // Every char of the trimmed line, inner spaces included, becomes one bean that starts
            // as not learned.
            for (char character : line.trim().toCharArray()) {
                characters.add(new CharacterBean(false, String.valueOf(character)));
            }
        } catch (IOException e) {
            // A missing or unreadable asset fails loudly, with the asset name as the message.
            throw new IllegalStateException(CHARACTERS, e);
        }
        levelLearn.setCharacterBeanList(characters);
        getView().updateCharacterList(characters);
    }

    /**
     * How many of the loaded level's characters are stored as learned.
     */
    public void loadTodayLearn() {
        // getCharacterBeanList marks the stored progress on the beans that getTotalLearn counts.
        levelLearn.getCharacterBeanList();
        getView().loadTodayLearn(levelLearn.getTotalLearn());
    }

    /**
     * Shares the level's progress as text, then offers the interstitial.
     */
    public void shareLearnRecord(CharacterLearn learn) {
        List<CharacterBean> characters = learn.getCharacterBeanList();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Levels are 0-based, so getCurrentLevel 0 is shared as stage 1. A null list counts as 0
        // characters.
        intent.putExtra(Intent.EXTRA_TEXT, "我在汉字学习第" + (learn.getCurrentLevel() + 1) + "阶段已学会"
                + learn.getTotalLearn() + "个汉字，共" + (characters == null ? 0 : characters.size()) + "个。");
        getView().startActivity(Intent.createChooser(intent, "分享学习记录"));
        getView().showInterstitialAds();
    }
}
