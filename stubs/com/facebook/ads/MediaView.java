/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here: where a native ad's
 * media would play; a plain view.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
