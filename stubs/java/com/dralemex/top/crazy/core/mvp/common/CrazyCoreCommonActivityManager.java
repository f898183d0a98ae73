package com.dralemex.top.crazy.core.mvp.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the maker's MVP core library, which no registry serves: tracks the open
 * activities, and keeps the application context for the library's preferences and toasts.
 */
public class CrazyCoreCommonActivityManager {

    private static final CrazyCoreCommonActivityManager instance = new CrazyCoreCommonActivityManager();
    private final List<Activity> activities = new ArrayList<>();
    private Context context;

    public static CrazyCoreCommonActivityManager getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
        context = activity.getApplicationContext();
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Finishes every tracked activity.
     */
    public void killAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
