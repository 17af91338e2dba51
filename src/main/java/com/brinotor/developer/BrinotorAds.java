/*
 * Picks one interstitial network from PENGATURAN_IKLAN_INTER (FAN, ADMOB, UNITY or APPLOVIN) and
 * drives it from an activity. INIT_ADS_BRINOTOR starts that network plus StartApp and Unity, then
 * preloads through REQUEST_ADS_BRINOTOR. SHOW_HYBRID_INTERSTITIAL shows the preloaded FAN or
 * AppLovin ad, or loads and shows AdMob or Unity on demand; misses go to
 * INTER_UNITY_BACKUP_STARTAPP or straight to StartApp. SHOW_HYBRID_INTERS_WITH_COUNT throttles
 * shows through a counter. The counter and the FAN and AppLovin ad objects are static, so every
 * activity in the process shares them, and FAN and AppLovin only have an ad once a request has
 * run.
 */
package com.brinotor.developer;

import static com.brinotor.developer.AdsUtils.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class BrinotorAds extends AppCompatActivity {

    //DETECT INTER WITH SHOW COUNTER
    private static int loadCount = 1;

    //FB, MAX APPLOVIN
    private static InterstitialAd interstitialAdfb;
    /**
     * Stays null until REQUEST_ADS_BRINOTOR runs with APPLOVIN selected; the ad loaded by one
     * activity is the one any later activity's SHOW_HYBRID_INTERSTITIAL finds.
     */
    private static MaxInterstitialAd minterstitialAd;


    /**
     * Only delegates to the superclass; no ad network starts here, so callers run
     * INIT_ADS_BRINOTOR themselves.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Rebuilds the shared FAN interstitial with a listener whose callbacks only toast under
     * TOAST_NOTIF; for any other PENGATURAN_IKLAN_INTER it does nothing, and it does not check
     * MODE_NO_ADS.
     */
    public void REQUEST_HYBRID_INTERSTITIAL() {
        if ("FAN".equals(PENGATURAN_IKLAN_INTER)) {
                // Replaces the instance REQUEST_ADS_BRINOTOR stored, so a loaded but unshown ad
                // there is no longer referenced.
                interstitialAdfb = new InterstitialAd(this, FAN_INTER);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // The setting is read again when the callback fires, so changing
                        // PENGATURAN_IKLAN_INTER after the request silences these toasts.
                        if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_INTER)) {
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "FAN Display", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_INTER)) {
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "FAN Dismiss", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_INTER)) {
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "FAN Error", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_INTER)) {
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "FAN Ad Loaded", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_INTER)) {
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "FAN Clicked", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_INTER)) {
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "FAN logging imprssion", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                };
                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAdfb.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build();
                // Loading is asynchronous; isAdLoaded() in SHOW_HYBRID_INTERSTITIAL turns true
                // only once the load completes.
                interstitialAdfb.loadAd(loadAdConfig);
        }


    }

    /**
     * Single-show entry point, reached directly or every INTER_COUNT calls through
     * SHOW_HYBRID_INTERS_WITH_COUNT; with MODE_NO_ADS set it returns without touching any network.
     */
    public void SHOW_HYBRID_INTERSTITIAL() {
        if (!MODE_NO_ADS) {
            // A null PENGATURAN_IKLAN_INTER makes this switch throw NullPointerException; matching
            // is case sensitive, so "fan" lands in default.
            switch (PENGATURAN_IKLAN_INTER) {
                case "FAN":
                    if (TOAST_NOTIF) {
                        Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_INTER - FAN ", Toast.LENGTH_SHORT).show();
                    }
                    // Without a FAN ad from REQUEST_ADS_BRINOTOR there is nothing to reload, and
                    // the backup runs.
                    if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                        // Reloading right after the show lets the next call find a ready ad.
                        interstitialAdfb.show();
                        interstitialAdfb.loadAd();
                    } else {
                        // The ad object exists but is not ready, so a reload starts for the next
                        // call while the backup covers this one.
                        if (interstitialAdfb != null) {
                            interstitialAdfb.loadAd();
                        }
                        if (TOAST_NOTIF) {
                            Toast.makeText(getApplicationContext(), "FAN failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                        }
                        // Does nothing unless MODE_BACKUP_ADS is true, so with that flag off a FAN
                        // miss shows no ad.
                        INTER_UNITY_BACKUP_STARTAPP();
                    }
                    break;

                case "ADMOB":
                    if (TOAST_NOTIF) {
                        Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_INTER - ADMOB ", Toast.LENGTH_SHORT).show();
                    }

                    // Loads a fresh AdMob ad on every show and shows it once it loads; the ad
                    // loaded in REQUEST_ADS_BRINOTOR is never kept.
                    AdRequest adRequest = new AdRequest.Builder()
                            .addKeyword(HPK_ADMOB1)
                            .addKeyword(HPK_ADMOB2)
                            .addKeyword(HPK_ADMOB3)
                            .addKeyword(HPK_ADMOB4)
                            .addKeyword(HPK_ADMOB5)
                            .build();

                    // Ready to load interstitial
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, ADMOB_INTER, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // The ad is shown as soon as it loads and is then released, leaving
                            // nothing cached for the next call.
                            interstitialAd.show(BrinotorAds.this);
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "interstitialAd.show(BrinotorAds.this);", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            if (TOAST_NOTIF) {
                                Toast.makeText(getApplicationContext(), "ADMOB failed - INTER_UNITY_BACKUP_STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                            }
                            INTER_UNITY_BACKUP_STARTAPP();
                        }
                    });
                    break;
                case "UNITY":
                    if (TOAST_NOTIF) {
                        Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_INTER - UNITY ", Toast.LENGTH_SHORT).show();
                    }
                    // Loads and shows on demand; it relies on UnityAds.initialize in
                    // INIT_ADS_BRINOTOR, which runs for every network choice.
                    UnityAds.load(UNITY_INTERSTITIAL, new IUnityAdsLoadListener() {
                        // Implement Load Listener and Show Listener interface methods:
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            // Use the show method to play interstitial ads
                            UnityAds.show(BrinotorAds.this, UNITY_INTERSTITIAL, new IUnityAdsShowListener() {
                                // Show outcomes are ignored: a failed show does not fall back,
                                // only a failed load does.
                                @Override
                                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                                }

                                @Override
                                public void onUnityAdsShowStart(String placementId) {

                                }

                                @Override
                                public void onUnityAdsShowClick(String placementId) {

                                }

                                @Override
                                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                                }
                            });
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // Unlike the other branches, a Unity load failure skips
                            // INTER_UNITY_BACKUP_STARTAPP and goes straight to StartApp, so
                            // MODE_BACKUP_ADS has no effect here.
                            STAARTAPP_SHOW_INTER_WITH_BOOL();
                        }

                    });

                    break;

                case "APPLOVIN":
                    // minterstitialAd exists only after REQUEST_ADS_BRINOTOR ran with APPLOVIN
                    // selected; otherwise the backup runs.
                    if (minterstitialAd != null && minterstitialAd.isReady()) {
                        // Show then reload, the same refill pattern as the FAN branch.
                        minterstitialAd.showAd();
                        minterstitialAd.loadAd();
                    } else {
                        INTER_UNITY_BACKUP_STARTAPP();
                    }
                    break;

                // Any value outside the four cases goes straight to the backup chain.
                default:
                    if (TOAST_NOTIF) {
                        Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_INTER - default - INTER_UNITY_BACKUP_STARTAPP", Toast.LENGTH_SHORT).show();
                    }
                    INTER_UNITY_BACKUP_STARTAPP();
                    break;

            }
        }
    }

    /**
     * Shows on every INTER_COUNT-th call: with INTER_COUNT 4 and loadCount starting at 1, the
     * first three calls raise it to 2, 3, 4, and the fourth sees 4 % 4 == 0, resets to 1 and
     * shows. The counter is static, so calls from different activities count together.
     */
    public void SHOW_HYBRID_INTERS_WITH_COUNT() {
        // INTER_COUNT must not be 0, which makes the modulo throw ArithmeticException; with 1
        // every call shows.
        if (loadCount % INTER_COUNT == 0) {
            loadCount = 1;
            // Posted to the UI thread so the method can be called from another thread; the counter
            // itself changes on the caller's thread.
            runOnUiThread(() -> SHOW_HYBRID_INTERSTITIAL());
        } else {
            loadCount++;
        }
    }

    /**
     * Last step of both Unity load-failure paths; it has no load step of its own and shows
     * whatever StartApp has, so it depends on StartAppSDK.init from INIT_ADS_BRINOTOR.
     */
    public void STAARTAPP_SHOW_INTER_WITH_BOOL() {
        if (!MODE_NO_ADS) {
            if (ENABLE_STRAP) {
                StartAppAd.showAd(this);
                if (TOAST_NOTIF) {
                    Toast.makeText(getApplicationContext(), "STAARTAPP_SHOW_INTER_WITH_BOOL", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Unrelated to the ad logic: toasts whenever MODE_OFFLINE_MP3 is true, even with TOAST_NOTIF
     * off.
     */
    public void MODE_OFFLINE_MP3() {
        if (MODE_OFFLINE_MP3) {
            Toast.makeText(getApplicationContext(), "Mode Offline Mp3", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Backup chain for the FAN, ADMOB, APPLOVIN and default branches: a Unity interstitial first,
     * then StartApp if Unity fails to load. It does not check MODE_NO_ADS, but
     * STAARTAPP_SHOW_INTER_WITH_BOOL does.
     */
    public void INTER_UNITY_BACKUP_STARTAPP() {
        if (MODE_BACKUP_ADS) {
            if (TOAST_NOTIF) {
                Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_INTER - UNITY ", Toast.LENGTH_SHORT).show();
            }
            UnityAds.load(UNITY_INTERSTITIAL, new IUnityAdsLoadListener() {
                // Implement Load Listener and Show Listener interface methods:
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    // Use the show method to play interstitial ads
                    UnityAds.show(BrinotorAds.this, UNITY_INTERSTITIAL, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    STAARTAPP_SHOW_INTER_WITH_BOOL();
                }

            });
        }
    }

    /**
     * Call once before any show: it starts the chosen network, preloads through
     * REQUEST_ADS_BRINOTOR, then sets up StartApp and Unity as backups. UNITY has no case here
     * because UnityAds.initialize below runs for every choice.
     */
    public void INIT_ADS_BRINOTOR() {
        if (!MODE_NO_ADS) {
            switch (PENGATURAN_IKLAN_INTER) {
                case "FAN":
                    AudienceNetworkInitializeHelper.initialize(this);
                    break;

                case "ADMOB":
                    MobileAds.initialize(this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {

                        }
                    });
                    break;

                case "APPLOVIN":
                    // Sets the Audience Network data processing options to an empty list before
                    // the AppLovin SDK is configured.
                    AdSettings.setDataProcessingOptions(new String[]{});
                    AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
                    AppLovinSdk instance = AppLovinSdk.getInstance( this );
                    // Flips the current mute setting rather than setting a fixed value, so each
                    // call inverts the state left by the previous one.
                    instance.getSettings().setMuted( !instance.getSettings().isMuted() );
                    break;
            }
            // Runs right after the init calls start; the AdMob completion listener is empty, so
            // the preload does not wait for it.
            REQUEST_ADS_BRINOTOR();
            if (ENABLE_STRAP) {
                // Set up only with ENABLE_STRAP, the same flag that gates the StartApp show, with
                // fixed age and gender preferences.
                StartAppSDK.init(this, STARTAPPID,
                        new SDKAdPreferences()
                                .setAge(25)
                                .setGender(SDKAdPreferences.Gender.MALE),
                        false
                );
                // One test flag drives both StartApp and Unity test mode.
                StartAppSDK.setTestAdsEnabled(MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL);
                // Unless the StartApp splash is wanted, its splash and automatic interstitials are
                // switched off, leaving StartApp to show only when this class calls it.
                if (!ENABLE_STRAP_SPLAHSCREEN) {
                    //Ini agar splash screen tidak muncul startapp
                    StartAppAd.disableSplash();
                    //Untuk menonaktifkan tampilan stratapps saat masuk dari onResumpe
                    StartAppAd.disableAutoInterstitial();
                }
            }
            // Initialized whenever ads are on, since Unity is both a primary choice and the first
            // step of the backup chain.
            UnityAds.initialize(getApplicationContext(), UNITY_GAME_ID, MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL);
        }
    }

    /**
     * Preloads only for FAN, ADMOB and APPLOVIN; UNITY and unknown values do nothing. It does not
     * check MODE_NO_ADS, relying on INIT_ADS_BRINOTOR for that.
     */
    public void REQUEST_ADS_BRINOTOR() {
        switch (PENGATURAN_IKLAN_INTER) {
            case "FAN":
                // This FAN ad gets no listener; REQUEST_HYBRID_INTERSTITIAL builds one with a
                // listener and replaces this instance.
                interstitialAdfb = new InterstitialAd(this, FAN_INTER);
                interstitialAdfb.loadAd();
                break;

            case "ADMOB":
                AdRequest adRequest = new AdRequest.Builder()
                        .addKeyword(HPK_ADMOB1)
                        .addKeyword(HPK_ADMOB2)
                        .addKeyword(HPK_ADMOB3)
                        .addKeyword(HPK_ADMOB4)
                        .addKeyword(HPK_ADMOB5)
                        .build();
                // ADMOB REQUEST AD
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, ADMOB_INTER, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
                break;

            case "APPLOVIN":
                // Created with this activity but stored statically, so later activities show the
                // ad loaded here.
                minterstitialAd = new MaxInterstitialAd( APPLOVIN_INTERSTITIAL_MAX_ID, this );
                minterstitialAd.loadAd();
                break;
        }
    }

    /**
     * When REDIRECT_TRAFFIC is true, opens LINK_REDIRECT with an ACTION_VIEW intent and closes
     * this activity; otherwise it does nothing.
     */
    public void REDIRECT_TRAFFIC() {
        if (REDIRECT_TRAFFIC) {
            safedk_BrinotorAds_startActivity(this,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(LINK_REDIRECT)));
            // Runs after the start request, so the viewer opens and this activity leaves the back
            // stack.
            finish();
        }
    }

    /**
     * Logs the call through Logger, then starts the activity; a null intent is ignored after the
     * log line.
     */
    public static void safedk_BrinotorAds_startActivity(BrinotorAds activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brinotor/developer/BrinotorAds;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
