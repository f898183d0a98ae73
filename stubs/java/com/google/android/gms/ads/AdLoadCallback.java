package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: every load answers no fill, so no ad
 * is ever shown.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * What every load of this stand-in answers.
     */
    public void noFill() {
        onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
    }
}
