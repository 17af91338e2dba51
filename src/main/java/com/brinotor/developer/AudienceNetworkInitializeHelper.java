package com.brinotor.developer;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initialises the Audience Network SDK once per process; later calls find it initialised and do
 * nothing.
 */
public class AudienceNetworkInitializeHelper {

    /**
     * synchronized so two threads cannot both find the SDK uninitialised and both initialise it.
     */
    public static synchronized void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
