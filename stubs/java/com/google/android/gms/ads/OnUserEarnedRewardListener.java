package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: every load answers no fill, so no ad
 * is ever shown.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}
