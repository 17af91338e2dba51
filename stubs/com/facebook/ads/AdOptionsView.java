/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here: the AdChoices mark of
 * a native ad, a plain label.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
