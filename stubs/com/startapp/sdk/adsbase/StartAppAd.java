/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here. A show writes one log
 * line tagged STARTAPP.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    /**
     * Only logs here; the real call shows an interstitial.
     */
    public static void showAd(Context context) {
        if (StartAppSDK.fill) {
            Log.i("STARTAPP", "interstitial shown: " + StartAppSDK.appId);
        }
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void enableConsent(Context context, boolean enabled) {
    }
}
