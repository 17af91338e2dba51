/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here: who the ads are for,
 * which no server reads here.
 */
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {

    public enum Gender { MALE }

    public SDKAdPreferences setAge(int age) {
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        return this;
    }
}
