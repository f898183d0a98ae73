package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: every load answers no fill, so no ad
 * is ever shown.
 */
public class LoadAdError extends AdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
