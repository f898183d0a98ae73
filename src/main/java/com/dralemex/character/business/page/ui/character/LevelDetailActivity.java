/*
 * Shows the characters of one difficulty level in a five-column grid and keeps the learner's
 * progress for that level in one CharacterLearn object. initView reads the level from the intent,
 * sets up the title bar and grid, then asks the presenter for the character list and today's
 * count. The public methods updateCharacterList and loadTodayLearn fill the grid and counters. The
 * learn object is the shared state: it is sent to CharacterActivity under request code 10001 and
 * replaced by the copy that comes back, and sharing also uses it. Separately, a banner ad is added
 * to bannerContainer and an interstitial is preloaded for showInterstitialAds.
 */
package com.dralemex.character.business.page.ui.character;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dralemex.character.R;
import com.dralemex.character.business.adapter.CharacterAdapter;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.bean.CharacterBean;
import com.dralemex.character.business.bean.CharacterLearn;
import com.dralemex.character.business.page.presenter.LevelDetailPresenter;
import com.dralemex.character.widget.gridimage.CenterGridLayoutManager;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.widget.title.CrazyCoreTitleBar;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

@RequiresPresenter(LevelDetailPresenter.class)
public class LevelDetailActivity extends BaseBusinessActivity<LevelDetailPresenter> {



    /**
     * Intent extra key for the difficulty level; when the extra is missing, initView falls back to
     * 0.
     */
    public static final String LEVEL = "level";
    private CrazyCoreTitleBar titleBarRl;
    private Button startLearnBtn;
    private TextView totalCharacterTv;
    private TextView learnCharacterTv;
    private RecyclerView characterRecycler;
    private CharacterAdapter adapter;
    /**
     * Difficulty index; getTitle gives 0 to 4 their own labels and any other value, including a
     * negative one, the last label.
     */
    private int level = 0;
    /**
     * Loaded interstitial, or null. It stays null until the load callback succeeds, goes back to
     * null on a failed load, and is cleared once shown, so each loaded ad is displayed at most
     * once.
     */
    private InterstitialAd shareAd;
    /**
     * Starts as an empty object so the share action and the start button have something to pass
     * before any list arrives.
     */
    private CharacterLearn learn = new CharacterLearn();
    private LinearLayout bannerContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read first because both the title and the presenter's list request depend on it.
        this.level = getIntent().getIntExtra(LEVEL, 0);
        titleBarRl = find(R.id.titleBarRl);
        startLearnBtn = find(R.id.startLearnBtn);
        totalCharacterTv = find(R.id.totalCharacterTv);
        learnCharacterTv = find(R.id.learnCharacterTv);
        characterRecycler = find(R.id.characterRecycler);
        bannerContainer = find(R.id.bannerContainer);
        // The subtitle works as the share button, and the title text comes from the level.
        titleBarRl.setSubTitle("分享").setOnSubTitleClickListener(v -> doShareLearnRecord())
                .setTitle(getTitle(level))
                .setOnLeftClickListener(v -> finish());
        initRecyclerview();
        getPresenter().loadCharacterList(this.level);
        getPresenter().loadTodayLearn();
        // Reads learn right after the two presenter calls. onActivityResult updates this text
        // when progress comes back.
        this.startLearnBtn.setText(this.learn.getTotalLearn() > 0 ? "继续学习" : "开始学习");
        // Preloaded here so that showInterstitialAds has an ad ready when it is called later.
        this.fetchShareInterstitialAd();
        this.fetchBannerAd();
    }

    private void fetchBannerAd() {
        //Banner数据预加载
        AdView mAdView = new AdView(this);
        // Builds a new large banner view on each call and appends it to bannerContainer; loading
        // is asynchronous, so the view fills in when the ad arrives.
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bannerContainer.addView(mAdView);
    }

    private void doShareLearnRecord() {
        getPresenter().shareLearnRecord(this.learn);
    }

    private void initRecyclerview() {
        // Five items per row, scrolling vertically.
        CenterGridLayoutManager mCenterGridLayoutManager = new CenterGridLayoutManager(this, 5);
        mCenterGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mCenterGridLayoutManager.setSmoothScrollbarEnabled(true);
        characterRecycler.setLayoutManager(mCenterGridLayoutManager);
        // Fixed size means adapter changes do not trigger a re-measure of the RecyclerView itself.
        characterRecycler.setHasFixedSize(true);
        characterRecycler.setNestedScrollingEnabled(false);
        characterRecycler.setFocusableInTouchMode(false);
        characterRecycler.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    protected void setViewListener() {
        // Opens CharacterActivity with the current progress; request code 10001 must match the
        // check in onActivityResult, or the returned progress is ignored.
        startLearnBtn.setOnClickListener(v -> {
            Intent mIntent = new Intent(LevelDetailActivity.this, CharacterActivity.class);
            mIntent.putExtra("character", learn);
            startActivityForResult(mIntent, 10001);
        });
    }

    /**
     * Installs a fresh adapter over the list and resumes at the first unlearned character.
     * Example: totalLearn 3 with 10 characters sets position 3 and currentCharacter to data[3]. If
     * totalLearn is 10 or more, position is still set but currentCharacter keeps its previous
     * value.
     */
    public void updateCharacterList(List<CharacterBean> data) {
        learn.setCurrentLevel(this.level);
        this.totalCharacterTv.setText(data.size() + "");
        this.learn.setCharacterBeanList(data);
        adapter = new CharacterAdapter(learn.getCharacterBeanList());
        characterRecycler.setAdapter(adapter);
        this.loadTodayLearn(learn.getTotalLearn());
        // A negative learned count is clamped to position 0.
        learn.setPosition(learn.getTotalLearn() < 0 ? 0 : learn.getTotalLearn());
        if (data != null && data.size() > 0 && data.size() > this.learn.getPosition()) {
            if (null != data.get(this.learn.getPosition())) {
                CharacterBean mCharacterBean = data.get(learn.getPosition());
                learn.setCurrentCharacter(mCharacterBean.getCharacter());
            }
        }

        // A tap moves the progress pointer to the tapped character before launching, so
        // CharacterActivity opens on that item rather than the resume point.
        adapter.setOnItemCLickListener((item, position) -> {
            learn.setPosition(position);
            learn.setCurrentCharacter(item.getCharacter());
            Intent mIntent = new Intent(LevelDetailActivity.this, CharacterActivity.class);
            mIntent.putExtra("character", learn);
            startActivityForResult(mIntent, 10001);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from CharacterActivity is applied; a cancelled return leaves
        // learn unchanged.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            //刷新当前界面
            CharacterLearn mCharacterLearn = data.getParcelableExtra("character");
            // The returned object replaces learn, so later shares and launches carry the progress
            // made in CharacterActivity.
            this.learn = mCharacterLearn;
            if (null != this.adapter && null != mCharacterLearn) {
                // Refreshes the existing adapter in place instead of rebuilding it as
                // updateCharacterList does.
                adapter.setNewData(mCharacterLearn.getCharacterBeanList());
                this.loadTodayLearn(learn.getTotalLearn());
                this.startLearnBtn.setText(this.learn.getTotalLearn() > 0 ? "继续学习" : "开始学习");
            }
        }
    }

    /**
     * Shows the count with negatives clamped, so -2 displays as "0". The null check lets this run
     * even if the view is not yet bound.
     */
    public void loadTodayLearn(int learnCount) {
        if (learnCount <= 0) {
            learnCount = 0;
        }
        if (null != learnCharacterTv) {
            learnCharacterTv.setText(learnCount + "");
        }
    }

    /**
     * Shows the ad only if one is loaded and the activity is not stopped. No new ad is fetched
     * here, so after one display further calls do nothing.
     */
    public void showInterstitialAds() {
        if (null != shareAd && !mIsStop) {
            shareAd.show(this);
            shareAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    shareAd = null;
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

    /**
     * Loads asynchronously; shareAd is filled in only by the success callback.
     */
    private void fetchShareInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(shareAd);
                shareAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                shareAd = null;
            }
        });
    }

    private String getTitle(int level) {
        String title = "";
        if (level == 0) {
            title = "简单";
        } else if (level == 1) {
            title = "基础";
        } else if (level == 2) {
            title = "提高";
        } else if (level == 3) {
            title = "中等";
        } else if (level == 4) {
            title = "困难";
        } else {
            title = "极难";
        }
        return title;
    }
}
