/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here. A load answers on the
 * main looper; a show writes one log line tagged APPLOVIN.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> ready = AppLovinSdk.fill);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Calls no listener and shows no ad; it only clears ready and logs, where the real SDK shows
     * the ad.
     */
    public void showAd() {
        if (ready) {
            ready = false;
            Log.i("APPLOVIN", "interstitial shown: " + adUnitId);
        }
    }
}
