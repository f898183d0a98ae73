package com.microsoft.appcenter;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for App Center, which no registry serves: it keeps what it is given and sends nothing.
 */
public class AppCenter {

    static String appSecret;
    static List<Class<?>> services;

    public static void start(Application application, String appSecret, Class<?>... services) {
        AppCenter.appSecret = appSecret;
        AppCenter.services = Arrays.asList(services);
    }
}
