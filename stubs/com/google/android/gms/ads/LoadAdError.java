/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: why a load
 * failed.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
