/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here: hears a load.
 */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
