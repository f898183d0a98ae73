/*
 * Runs the home screen, which has six level tiles and a banner ad. initView binds the tiles and
 * the banner container, then builds the ad and loads it into that container. setViewListener maps
 * each tile to a zero-based index, and gotoActivity opens LevelDetailActivity with that index as
 * the level extra.
 */
package com.dralemex.character.business.page.ui.tab;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.page.presenter.MainPresenter;
import com.dralemex.character.business.page.ui.character.LevelDetailActivity;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseBusinessActivity<MainPresenter> {

    /**
     * Tile order sets the index passed on: level1 sends 0 and level6 sends 5.
     */
    private FrameLayout level1, level2, level3, level4, level5, level6;
    private LinearLayout bannerContainer;
    /**
     * Holds the last tapped index. It starts at 0 and is written only in gotoActivity, just before
     * being put into the intent.
     */
    private int currentIndex = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        level1 = find(R.id.level_1);
        level2 = find(R.id.level_2);
        level3 = find(R.id.level_3);
        level4 = find(R.id.level_4);
        level5 = find(R.id.level_5);
        level6 = find(R.id.level_6);
        bannerContainer = find(R.id.bannerContainer);
        fetchBannerAd();
    }

    /**
     * Builds the AdView in code and sets its size and unit id before loadAd, since the Mobile Ads
     * SDK needs both before a load. Must run after bannerContainer is bound, because it adds the
     * view there.
     */
    private void fetchBannerAd() {
        // Create an ad request.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The view is attached right after loadAd is called. Loading continues asynchronously, and
        // the banner fills the container when the request completes.
        bannerContainer.addView(adView);
    }

    @Override
    protected void setViewListener() {
        level1.setOnClickListener((view -> {
            gotoActivity(0);
        }));
        level2.setOnClickListener(view -> {
            gotoActivity(1);
        });
        level3.setOnClickListener(view -> {
            gotoActivity(2);
        });
        level4.setOnClickListener(view -> {
            gotoActivity(3);
        });
        level5.setOnClickListener(view -> {
            gotoActivity(4);
        });
        level6.setOnClickListener(view -> {
            gotoActivity(5);
        });
    }

    /**
     * For example, tapping level3 calls gotoActivity(2), so LevelDetailActivity receives level=2
     * as an int extra.
     */
    private void gotoActivity(int index) {
        currentIndex = index;
        Intent intent = new Intent(this, LevelDetailActivity.class);
        intent.putExtra("level", currentIndex);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

}
