/*
 * Stand-in for the Start.io (StartApp) SDK, an ad service that is not rebuilt here: an ad of this network.
 */
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
