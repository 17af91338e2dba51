/*
 * Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: the size asked of a
 * banner, which no server reads here.
 */
package com.unity3d.services.banners;

public class UnityBannerSize {

    public UnityBannerSize(int width, int height) {
    }
}
