/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: its settings.
 */
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
