/*
 * Keeps a static handle to the running Application and, at process start, sets up push messaging,
 * the shared HTTP client and several ad SDKs before any activity runs. Both the constructor and
 * onCreate store the instance, so getInstance returns it as soon as the object exists.
 * attachBaseContext installs multidex before onCreate runs, so classes in secondary dex files can
 * load during the init calls that follow.
 */
package com.brinotor.developer;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import okhttp3.OkHttpClient;

import static com.brinotor.developer.AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    public MyApplication() {
        mInstance = this;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        // Passing false keeps the push subscription active even when the user turns notifications
        // off.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(false);

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);

        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        StartAppAd.enableConsent(this,false);
        // Records StartApp consent as granted, stamped with the current time, without showing a
        // consent prompt.
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                true);
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        AudienceNetworkInitializeHelper.initialize(this);
        // The same shared test flag also drives Unity and StartApp test mode in Rating, so this
        // one constant switches test ads on across those networks.
        AdSettings.setTestMode(MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL);
        // In debug builds an Audience Network integration error crashes the app instead of failing
        // quietly.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
    }
}
