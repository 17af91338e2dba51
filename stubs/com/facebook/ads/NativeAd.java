/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here. A loaded native ad
 * writes one log line tagged FAN; its texts name the placement it was loaded for.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.answer(this, config.listener, () -> Log.i("FAN", "native loaded: " + placementId));
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return "Body of " + placementId;
    }

    public String getAdSocialContext() {
        return "Social context of " + placementId;
    }

    /**
     * Always true here; the real ad answers from the ad it was served.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Call to action of " + placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** No ad server takes the clicks, so no view is registered. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIcon, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
