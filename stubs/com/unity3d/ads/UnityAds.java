/*
 * Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here. No ad server is
 * reachable, so every load reports no fill through the SDK's failure callback, on the main
 * looper, unless a test sets fill. A show writes one log line tagged UNITY.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    /** False by default; set only by a test's own call, then loads of this network succeed. */
    public static boolean fill = false;

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { }

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            }
        });
    }

    /**
     * Only logs; the listener is never called, unlike the real SDK, which reports the show to it.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Log.i("UNITY", "interstitial shown: " + placementId);
    }
}
