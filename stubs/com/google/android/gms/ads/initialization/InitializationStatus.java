/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: the state of
 * its initialisation.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
