/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here. No ad server is
 * reachable, so every load reports no fill through the SDK's failure callback, on the main
 * looper, unless a test sets fill.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /** False by default; set only by a test's own call, then loads of this network succeed. */
    public static boolean fill = false;
    /** The app id handed to init, which names this app's ads in the log. */
    public static String appId;

    public static void init(Context context, String appId, SDKAdPreferences preferences, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
