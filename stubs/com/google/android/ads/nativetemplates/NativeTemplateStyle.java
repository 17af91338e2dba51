/*
 * Stand-in for the Google native templates that show AdMob native ads (AdMob is an ad service
 * that is not rebuilt here): a template's style.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
