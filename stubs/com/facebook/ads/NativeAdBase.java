/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here: what native ads share.
 */
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public static class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
