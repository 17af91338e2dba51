/*
 * Stand-in for SafeDK's Logger, which SafeDK's build step calls from the code it instruments:
 * d writes to android.util.Log.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
