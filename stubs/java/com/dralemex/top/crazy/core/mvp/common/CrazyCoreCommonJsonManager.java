package com.dralemex.top.crazy.core.mvp.common;

import com.google.gson.Gson;

/**
 * Replacement for the maker's MVP core library, which no registry serves: JSON through Gson.
 */
public class CrazyCoreCommonJsonManager {

    private static final CrazyCoreCommonJsonManager instance = new CrazyCoreCommonJsonManager();
    private final Gson gson = new Gson();

    public static CrazyCoreCommonJsonManager getInstance() {
        return instance;
    }

    public String toJsonString(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
