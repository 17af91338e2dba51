/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here: why a load failed.
 */
package com.facebook.ads;

public class AdError {
}
