package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: every load answers no fill, so no ad
 * is ever shown.
 */
public class RewardedInterstitialAd {

    private RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        callback.noFill();
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
