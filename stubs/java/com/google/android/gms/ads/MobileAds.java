package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: every load answers no fill, so no ad
 * is ever shown.
 */
public class MobileAds {

    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
