/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: an ad of this network.
 */
package com.applovin.mediation;

public interface MaxAd {
}
