/*
 * Runs the launch screen: it asks for privacy consent until it is accepted, then starts a
 * countdown that leads to MainActivity. Consent is kept as the boolean preference "protocol".
 * Declining it closes every activity, while accepting it stores the flag and starts the timer. An
 * app-open ad is requested in initView only when consent was stored on an earlier launch.
 * mOpenAdsShow is shared between the ad callbacks and the timer, so that a showing ad makes the
 * ad's dismissal, not the timer, do the navigation. When the activity is opened with
 * IS_FROM_BACKGROUND set, it only finishes instead of starting MainActivity.
 */
package com.dralemex.character.business.page.ui.common;

import android.content.Intent;
import android.os.Bundle;

import com.dralemex.character.R;
import com.dralemex.character.business.base.BaseBusinessActivity;
import com.dralemex.character.business.dialog.PrivacyAndProtocolDialog;
import com.dralemex.character.business.page.presenter.SplashPresenter;
import com.dralemex.character.business.page.ui.tab.MainActivity;
import com.dralemex.character.component.AppComponent;
import com.dralemex.top.crazy.core.mvp.base.presenter.RequiresPresenter;
import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;
import com.dralemex.top.crazy.core.mvp.utils.crazy.CrazyCoreCountDownTimer;
import com.dralemex.top.crazy.core.mvp.utils.sharedpreference.CrazyCoreSharePreference;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseBusinessActivity<SplashPresenter> {

    /**
     * Becomes true once the app-open ad is on screen, after which the timer's end no longer
     * navigates.
     */
    private boolean mOpenAdsShow = false;
    public static final String IS_FROM_BACKGROUND = "is_from_background";
    private boolean mIsFromBackground = false;
    private static final String PROTOCOL = "protocol";
    private static final String INIT = "init";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before fetchAd and before any navigation, because gotoMainActivity branches on it.
        this.mIsFromBackground = getIntent().getBooleanExtra(IS_FROM_BACKGROUND,false);
        fetchAd();
    }

    @Override
    protected void setViewListener() {
        showPrivacyAndProtocol();
    }

    private void showPrivacyAndProtocol() {
        // The default is false, so a fresh install always shows the dialog.
        if (!CrazyCoreSharePreference.getSharedPreferencesData(PROTOCOL, false)) {
            PrivacyAndProtocolDialog mPrivacyAndProtocolDialog = new PrivacyAndProtocolDialog(this);
            mPrivacyAndProtocolDialog.setOnDialogClickListener(new PrivacyAndProtocolDialog.OnDialogClickListener() {
                @Override
                public void onPrivacy() {

                }

                @Override
                public void onProtocol() {

                }

                @Override
                public void onCancel() {
                    // Declining closes every activity tracked by the manager, which ends the app.
                    CrazyCoreCommonActivityManager.getInstance().killAll();
                }

                @Override
                public void onConfirm() {
                    // Stored before continuing so that the next launch skips the dialog and
                    // requests an ad.
                    CrazyCoreSharePreference.setSharedPreferencesData(PROTOCOL,true);
                    showStartBtn();
                }
            });
            mPrivacyAndProtocolDialog.show();
        }else{
            showStartBtn();
        }
    }

    private void showStartBtn() {
        // Deferred initialisation runs only after consent, whether it was just given or stored
        // earlier.
        AppComponent.laterInit(getApplicationContext());
        CrazyCoreCountDownTimer.getInstance().start(false, 5, 0, new CrazyCoreCountDownTimer.ICountDownCallback() {
            @Override
            public void onTick(int count) {}

            @Override
            public void onEndTick() {
                // If the ad is showing, navigation waits for the ad to be dismissed. If it failed
                // to load or to show, the flag stays false and the timer navigates.
                if (!mOpenAdsShow) {
                    gotoMainActivity();
                }
            }
        });
    }

    private void fetchAd() {
        // Without stored consent no ad is requested, and consent given later in this session does
        // not trigger a request.
        if (!CrazyCoreSharePreference.getSharedPreferencesData(PROTOCOL, false)) return;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this,"YOUR_APP_OPEN_AD_UNIT_ID",request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,new AppOpenAd.AppOpenAdLoadCallback(){
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                // The ad is skipped when the activity is already stopped, since it would appear
                // over whatever is in front.
                if(mIsStop||null==appOpenAd)return;
                appOpenAd.show(SplashActivity.this);
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        mOpenAdsShow = true;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        gotoMainActivity();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On a failed load nothing is done here; the countdown alone moves on to the next
                // screen.
                super.onAdFailedToLoad(loadAdError);
            }
        });
    }

    private void gotoMainActivity() {
        // The timer and the ad's dismissal may both get here; only the first one navigates.
        if (isFinishing()) return;
        if(!mIsFromBackground) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared countdown timer so that its end callback cannot navigate from a
        // destroyed activity.
        CrazyCoreCountDownTimer.getInstance().release();
    }
}
