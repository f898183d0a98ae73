/*
 * Base activity for the app's screens: it starts App Center analytics and crash reporting on
 * create, reports resume and pause to Umeng statistics, keeps a stopped flag, and sizes adaptive
 * banner ads to the screen width.
 */
package com.dralemex.character.business.base;

import android.os.Bundle;

import com.dralemex.top.crazy.core.mvp.base.component.activity.AbsCrazyCoreComponentBaseActivity;
import com.dralemex.top.crazy.core.mvp.base.component.presenter.CrazyCoreComponentBaseActivityPresenterWrapper;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseBusinessActivity<T extends CrazyCoreComponentBaseActivityPresenterWrapper> extends AbsCrazyCoreComponentBaseActivity<T> {

    /**
     * 是否停止
     */
    protected boolean mIsStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCenter.start(getApplication(), "YOUR_APPCENTER_APP_SECRET", Analytics.class, Crashes.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on resume and set on pause, so subclasses can read it as true while the screen
        // is not in the foreground.
        mIsStop = false;
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsStop = true;
        //友盟统计
        MobclickAgent.onPause(this);
    }

    protected AdSize getAdSize() {
        // Screen width in dp is used as the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Pixels divided by density gives the width in dp, truncated by the cast; for example 1080
        // px at density 2.75 gives 392.7, so 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
