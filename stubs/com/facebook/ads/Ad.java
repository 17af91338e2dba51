/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here: an ad of this network.
 */
package com.facebook.ads;

public interface Ad {
}
