package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: every load answers no fill, so no ad
 * is ever shown.
 */
public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
