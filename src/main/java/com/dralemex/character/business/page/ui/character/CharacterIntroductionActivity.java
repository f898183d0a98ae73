/*
 * Dictionary page for one character: it reads the character from the intent, asks the presenter
 * for its introduction, and fills three layouts with IntroductionView rows once
 * loadCharacterIntroductionSuccess is called. Basic fields go into introductionL as "title： value"
 * rows, and the two string lists fill jijieL and xiangjieL with one row per entry. At the same
 * time it loads an interstitial ad and shows it as soon as it arrives, unless the activity has
 * been stopped.
 */
package com.dralemex.character.business.page.ui.character;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.Introduction;
import com.dralemex.character.business.page.presenter.CharacterIntroductionPresenter;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreUtils;
import com.dralemex.top.crazy.core.mvp.widget.title.CrazyCoreTitleBar;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

@RequiresPresenter(CharacterIntroductionPresenter.class)
public class CharacterIntroductionActivity extends BaseBusinessActivity<CharacterIntroductionPresenter> {

    private LinearLayout introductionL;
    private LinearLayout jijieL;
    private LinearLayout xiangjieL;
    private CrazyCoreTitleBar titleBarRl;
    private LinearLayout bannerContainer;

    private String character = "";

    private InterstitialAd closeAd;

    public static final String CHARACTER = "character";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_character_introduction;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        introductionL = find(R.id.introductionL);
        jijieL = find(R.id.jijieL);
        xiangjieL = find(R.id.xiangjieL);
        titleBarRl = find(R.id.titleBarRl);
        bannerContainer = find(R.id.bannerContainer);
        character = getIntent().getStringExtra(CHARACTER);
        // A missing or empty extra skips the request and leaves all sections blank, but the ad
        // still loads.
        if (CrazyCoreUtils.isNotEmpty(character)) {
            getPresenter().getCharacterIntroduction(character);
        }
        fetchCloseInterstitialAd();
    }

    private void fetchCloseInterstitialAd() {
        String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(closeAd);
                //这里可以初始化广告后做一些操作
                closeAd = ad;
                // The ad is shown as soon as it loads, not kept for later.
                showCloseAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                closeAd = null;
            }
        });

    }

    private void showCloseAd() {
        // If the load finishes after the activity stopped, the ad stays in closeAd unshown, and
        // nothing else calls this method again.
        if (closeAd != null && !mIsStop) {
            closeAd.show(this);
            closeAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clearing the reference once the ad appears stops the same ad instance from
                    // being shown a second time.
                    CharacterIntroductionActivity.this.closeAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }

    @Override
    protected void setViewListener() {
        titleBarRl.setOnSubTitleClickListener(view -> {
        })    .setTitle("字典详解").setOnLeftClickListener(view -> {
            finish();
        });
    }

    /**
     * An empty result leaves the page blank; each field is checked on its own, so a missing field
     * just skips its row. Example: a stroke count of "8" gives the row "笔画数： 8".
     */
    public void loadCharacterIntroductionSuccess(Introduction introduction) {
        if (CrazyCoreUtils.isEmpty(introduction)) {
            return;
        }
        addView("字", introduction.getZi(), introductionL);
        addView("拼音", introduction.getPy(), introductionL);
        addView("读音", introduction.getPinyin(), introductionL);
        addView("五笔", introduction.getWubi(), introductionL);
        addView("部首", introduction.getBushou(), introductionL);
        addView("笔画数", introduction.getBihua(), introductionL);
        addListView(introduction.getJijie(), jijieL);
        addListView(introduction.getXiangjie(), xiangjieL);
    }

    /**
     * Rows are added in list order, and an empty list or absent parent adds nothing.
     */
    private void addListView(List<String> list, LinearLayout parentView) {
        if (CrazyCoreUtils.isEmpty(list)) {
            return;
        }
        if (CrazyCoreUtils.isEmpty(parentView)) {
            return;
        }
        for (String content : list) {
            IntroductionView introductionView = new IntroductionView(this);
            introductionView.updateContent(content);
            parentView.addView(introductionView);
        }
    }

    private void addView(String title, String content, LinearLayout parentView) {
        // Empty fields add no row at all, so the section never shows a title with no value.
        if (CrazyCoreUtils.isEmpty(content)) {
            return;
        }
        if (CrazyCoreUtils.isEmpty(parentView)) {
            return;
        }
        IntroductionView introductionView = new IntroductionView(this);
        introductionView.updateContent(title + "： " + content);
        parentView.addView(introductionView);
    }


}
