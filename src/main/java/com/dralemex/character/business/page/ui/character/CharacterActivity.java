/*
 * Shows one Chinese character at a time from a learning list passed in by intent. The learner can
 * mark it known to move to the next one, reveal its pinyin, or open a dictionary page. Every
 * character shown is recorded in shared preferences. The list, position and current character live
 * in the CharacterLearn object, which is changed in place and returned to the caller as the
 * activity result when the learner confirms leaving with back. Dictionary access goes through
 * showRewardAd, which plays a preloaded rewarded interstitial first when one is ready, and a large
 * banner ad is added when the screen opens.
 */
package com.dralemex.character.business.page.ui.character;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.CharacterLearn;
import com.dralemex.character.business.dialog.CommonAlertDialog;
import com.dralemex.character.business.dialog.ICrazyBaseDialogListener;
import com.dralemex.character.business.page.presenter.CharacterPresenter;
import com.dralemex.character.utils.Cn2Spell;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.utils.sharedpreference.CrazyCoreSharePreference;
import com.dralemex.top.crazy.core.mvp.widget.title.CrazyCoreTitleBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

@RequiresPresenter(CharacterPresenter.class)
public class CharacterActivity extends BaseBusinessActivity<CharacterPresenter> {

    public static final String CHARACTER = "character";

    private CrazyCoreTitleBar titleBarRl;
    private TextView characterTv;
    private LinearLayout bannerContainer;
    private TextView spellTv;
    private ImageView knownImg;
    private ImageView unKnownImg;
    private ImageView readImg;

    /**
     * Character currently on screen, read by showSpell and gotoIntroductionAct, so it must change
     * whenever the displayed character changes.
     */
    private String currentTxt = "";

    private CharacterLearn characterLearn;

    /**
     * Comma-separated log of learned characters: seeded once from the previously learned string,
     * then grown by one entry per character shown.
     */
    private StringBuilder sb = new StringBuilder();

    private TextToSpeech textToSpeech;

    private RewardedInterstitialAd rewardedInterstitialAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_character;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Same key as CHARACTER, and confirmGoBack returns the updated object under this key.
        characterLearn = getIntent().getParcelableExtra("character");
        titleBarRl = find(R.id.titleBarRl);
        characterTv = find(R.id.characterTv);
        spellTv = find(R.id.spellTv);
        bannerContainer = find(R.id.bannerContainer);
        knownImg = find(R.id.knownImg);
        unKnownImg = find(R.id.unKnownImg);
        readImg = find(R.id.readImg);
        // Without the extra, nothing is shown or cached, and pressing known later just finishes
        // the activity.
        if (CrazyCoreUtils.isNotEmpty(characterLearn)) {
            currentTxt = characterLearn.getCurrentCharacter();
            characterTv.setText("" + currentTxt);
            initCache(characterLearn);
            addCache(currentTxt);
        }
        fetchBannerAd();
        initAd();
    }

    private void fetchBannerAd() {
        // 创建AdView
        AdView adView = new AdView(this);
        // 设置广告尺寸
        adView.setAdSize(AdSize.LARGE_BANNER); // 设置为大尺寸
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        // 构建广告请求
        AdRequest adRequest = new AdRequest.Builder().build();
        // 加载广告
        adView.loadAd(adRequest);

        bannerContainer.addView(adView);
    }

    private void initCache(CharacterLearn characterLearn) {
        // Example: a learned string "一,二" becomes "一,二," here, and addCache("三") then makes it
        // "一,二,三,".
        sb.append(characterLearn.getLearnCharacter()).append(",");
    }

    private void addCache(String character) {
        sb.append(character).append(",");
        // The whole buffer overwrites the "character_learn" preference each time, so the stored
        // value holds every entry so far, repeats included.
        CrazyCoreSharePreference.setSharedPreferencesData("character_learn", sb.toString());
    }

    @Override
    protected void setViewListener() {
        titleBarRl.setOnSubTitleClickListener(view -> {
        }).setTitle("汉字学习").setOnLeftClickListener(view -> {
            finish();
        }).setSubTitle("字典").setOnSubTitleClickListener(view -> {
            showRewardAd();
        });

        knownImg.setOnClickListener(view -> {
            doNextCharacter();
        });
        unKnownImg.setOnClickListener(view -> {
            showRewardAd();
        });

        readImg.setOnClickListener(view -> {
            showSpell();
        });

    }

    private void doNextCharacter() {
        if (characterLearn == null || characterLearn.getCharacterBeanList() == null) {
            finish();
            return;
        }
        // Example: with 10 characters and position 9, nextPosition is 10, which is not less than
        // 10, so the completion dialog shows and the position stays at 9.
        int nextPosition = characterLearn.getPosition() + 1;
        if (nextPosition >= characterLearn.getCharacterBeanList().size()) {
            new CommonAlertDialog.Builder().with(this).setTitle(getString(R.string.alert)).setContent("恭喜你，已学完本阶段的汉字").setRightText("返回").setOnDialogListener(new ICrazyBaseDialogListener() {
                @Override
                public void confirm(Object var) {
                    finish();
                }

                @Override
                public void cancel() {

                }
            }).build().show();
            return;
        }
        // Position, screen text, the current character and the cache advance together, so the
        // returned result and the preference match what was shown.
        characterLearn.setPosition(nextPosition);
        currentTxt = characterLearn.getCharacterBeanList().get(nextPosition).getCharacter();
        characterTv.setText("" + currentTxt);
        characterLearn.setCurrentCharacter(currentTxt);
        addCache(currentTxt);
    }

    private void gotoIntroductionAct() {
        Intent intent = new Intent(this, CharacterIntroductionActivity.class);
        // The introduction screen reads the character under the same key name.
        intent.putExtra(CHARACTER, currentTxt);
        startActivity(intent);
    }

    private void showSpell() {
        spellTv.setVisibility(View.VISIBLE);
        spellTv.setText("" + Cn2Spell.getPinYin(currentTxt));
    }

    @Override
    public void onDestroy() {
        // The "init" flag is set to true whenever this activity is destroyed, whichever path
        // closed it.
        CrazyCoreSharePreference.setSharedPreferencesData("init", true);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理按钮按下事件的代码
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and replaced by a confirm dialog; only confirming sets the result,
            // while the title bar's left button and the completion dialog finish without one.
            confirmGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmGoBack() {
        new CommonAlertDialog.Builder().with(this).setTitle(getString(R.string.alert)).setContent("是否要退出当前学习？").setRightText("退出").setLeftText("取消").setOnDialogListener(new ICrazyBaseDialogListener() {
            @Override
            public void confirm(Object var) {
                Intent intent = new Intent();
                intent.putExtra("character", characterLearn);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void cancel() {

            }
        }).build().show();
    }

    private void initAd() {
        RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002",
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        super.onAdLoaded(ad);
                        // Kept for showRewardAd; a failed load clears it, so the fallback opens
                        // the dictionary directly.
                        rewardedInterstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        rewardedInterstitialAd = null;
                    }
                });

    }

    private void showRewardAd() {
        if (rewardedInterstitialAd != null) {
            // The dictionary opens only from the reward callback, so closing the ad without
            // earning the reward leaves the learner on this screen.
            rewardedInterstitialAd.show(CharacterActivity.this, rewardItem -> gotoIntroductionAct());
        } else {
            gotoIntroductionAct();
        }
    }
}
