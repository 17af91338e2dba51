/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here: it has no settings
 * to keep.
 */
package com.facebook.ads;

public class AdSettings {

    public enum IntegrationErrorMode { INTEGRATION_ERROR_CRASH_DEBUG_MODE }

    public static void setTestMode(boolean testMode) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public static void setDataProcessingOptions(String[] options) {
    }
}
