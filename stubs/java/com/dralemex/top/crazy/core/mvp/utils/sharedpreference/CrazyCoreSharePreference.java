package com.dralemex.top.crazy.core.mvp.utils.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;

/**
 * Replacement for the maker's MVP core library, which no registry serves: text and flag values in
 * the app's shared preferences.
 */
public class CrazyCoreSharePreference {

    private static SharedPreferences preferences() {
        return CrazyCoreCommonActivityManager.getInstance().getContext().getSharedPreferences("crazy_core", Context.MODE_PRIVATE);
    }

    public static String getSharedPreferencesData(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static boolean getSharedPreferencesData(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void setSharedPreferencesData(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesData(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
