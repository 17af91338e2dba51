/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here. No ad
 * server is reachable, so every load reports no fill through the SDK's failure callback, on the
 * main looper, unless a test sets fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** False by default; set only by a test's own call, then loads of this network succeed. */
    public static boolean fill = false;

    /**
     * Does nothing here; the real SDK starts initialising on this call.
     */
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
