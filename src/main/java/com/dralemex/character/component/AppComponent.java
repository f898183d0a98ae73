package com.dralemex.character.component;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Start-up that waits for the user's consent on the splash screen.
 */
public class AppComponent {

    public static void laterInit(Context context) {
        MobileAds.initialize(context);
    }
}
