/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here. No ad server is
 * reachable, so every load reports no fill, on the main looper, unless a test sets fill.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /** False by default; set only by a test's own call, then loads of this network succeed. */
    public static boolean fill = false;
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * The provider is ignored here; the real SDK records it.
     */
    public void setMediationProvider(String mediationProvider) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}
