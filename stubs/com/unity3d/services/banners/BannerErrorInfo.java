/*
 * Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: why a banner failed.
 */
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
