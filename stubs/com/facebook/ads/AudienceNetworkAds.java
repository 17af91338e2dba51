/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here. No ad server is
 * reachable, so every load reports no fill through the SDK's failure callback, on the main
 * looper, unless a test sets fill.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    /** False by default; set only by a test's own call, then loads of this network succeed. */
    public static boolean fill = false;
    private static boolean initialized;

    /**
     * Marks initialised at once; the real SDK finishes initialising asynchronously.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /** Answers a load on the main looper: onLoaded and onAdLoaded with fill, else onError. */
    static void answer(Ad ad, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onLoaded.run();
                if (listener != null) listener.onAdLoaded(ad);
            } else if (listener != null) {
                listener.onError(ad, new AdError());
            }
        });
    }
}
