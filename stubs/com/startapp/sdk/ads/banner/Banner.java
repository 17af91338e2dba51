/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here: a banner, a plain view
 * that loads as it is made; with fill it writes one log line tagged STARTAPP.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
        if (StartAppSDK.fill) {
            Log.i("STARTAPP", "banner loaded: " + StartAppSDK.appId);
        }
    }
}
