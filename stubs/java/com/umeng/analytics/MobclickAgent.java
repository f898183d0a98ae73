package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics, which no registry serves: it keeps the page now shown and sends
 * nothing.
 */
public class MobclickAgent {

    static Context resumed;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        resumed = null;
    }
}
