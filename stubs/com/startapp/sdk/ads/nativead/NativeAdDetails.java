/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here: one native ad, an app
 * named by the app id it was loaded for, with no image, since no server sends one.
 */
package com.startapp.sdk.ads.nativead;

import android.view.View;

public class NativeAdDetails {
    private final String appId;

    NativeAdDetails(String appId) {
        this.appId = appId;
    }

    public String getTitle() {
        return appId;
    }

    public String getDescription() {
        return "Description of " + appId;
    }

    public String getImageUrl() {
        return null;
    }

    public boolean isApp() {
        return true;
    }

    /** No ad server takes the clicks, so no view is registered. */
    public void registerViewForInteraction(View view) {
    }
}
