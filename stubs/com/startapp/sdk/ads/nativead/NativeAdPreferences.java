/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here: options of a native
 * request, which no server reads here.
 */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
}
