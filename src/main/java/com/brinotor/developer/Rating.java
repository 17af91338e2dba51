/*
 * Screen that runs inherited ad setup, stops the foreground service, shows a short wait message
 * and fills an ad slot chosen by PENGATURAN_IKLAN_NATIVE, then offers start, share and rate
 * buttons. Each ad path has a fallback: a failed AdMob or Audience Network native turns to a
 * StartApp native, and a failed AppLovin banner turns to a Unity banner, which in turn falls back
 * to a StartApp banner. MODE_NO_ADS stops every load in the switch, while ENABLE_STRAP and
 * MODE_BACKUP_ADS gate the StartApp and Unity fallbacks. The inherited ad calls run before
 * super.onCreate, and setContentView must come before any view lookup.
 */
package com.brinotor.developer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

import static com.brinotor.developer.AdsUtils.*;

public class Rating extends BrinotorAds {
    /**
     * AppLovin banner, created only in the APPLOVIN case; it stays null on every other path.
     */
    private MaxAdView adViewMax;
    /**
     * iklannative is the AdMob native container, set only when the AdMob path runs; layAds is the
     * slot that the AppLovin banner and both backup banners are added to.
     */
    private RelativeLayout iklannative,layAds;
    /**
     * Latest Audience Network native request; its load callback compares the loaded ad against
     * this field to drop stale results.
     */
    private NativeAd nativeAd;
    /**
     * Kept as a field so the load callback can read the received ads from the same object that
     * made the request.
     */
    private StartAppNativeAd startAppNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        REDIRECT_TRAFFIC();

        ///////////// DEFINE STARTAPP//////////////////
        init_strap_baru();
        //////////////INIT  INTERSTITIAL///////////////////
        INIT_ADS_BRINOTOR();

        REQUEST_HYBRID_INTERSTITIAL();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        // Unity must be initialized before BANNER_UNITY_BACKUP_STARTAPP builds a banner; the
        // shared test flag puts it in test mode too.
        UnityAds.initialize(getApplicationContext(), UNITY_GAME_ID, MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL);
        AdSettings.setTestMode(MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL);

        ///////////////// FIRST RUN///////////////////
        stopProcess();
        // Shows a cancelable notice that closes itself after three seconds; the stopProcess call
        // before it ends any foreground service from an earlier run, which the start button can
        // start again.
        popup_Wait();
        MODE_OFFLINE_MP3();
        TextView txthpk = findViewById(R.id.txthpk);
        txthpk.setText(HPK_ALIENDROID);

        // Looked up before the switch because the APPLOVIN case and the backup banner chain add
        // their views to this layout.
        layAds = findViewById(R.id.layAds);
        //////////////MY NATIVE ADS///////////////////
        switch (PENGATURAN_IKLAN_NATIVE) {
            // Each case first shows a debug toast when TOAST_NOTIF is set; any value other than
            // ADMOB, FAN or APPLOVIN falls to the default Unity/StartApp banner.
            case "ADMOB":
                if (TOAST_NOTIF) {
                    Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_NATIVE - ADMOB", Toast.LENGTH_SHORT).show();
                }
                // With MODE_NO_ADS no case loads an ad.
                if (!MODE_NO_ADS){
                iklannativeadmob();}

                break;
            case "FAN":
                if (TOAST_NOTIF) {
                    Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_NATIVE - FAN", Toast.LENGTH_SHORT).show();
                }
                if (!MODE_NO_ADS){
                nativefb();
                }
                break;

            case "APPLOVIN": {
                if (MODE_NO_ADS) {
                    break;
                }
                adViewMax = new MaxAdView(APPLOVIN_BANNER_MAX_ID, this);
                // With auto refresh stopped, the banner loads only through the single loadAd call
                // at the end of this case.
                adViewMax.stopAutoRefresh();
                MaxAdViewAdListener listener = new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    // Both a failed load and a failed display hand over to the Unity banner chain,
                    // which itself does nothing unless MODE_BACKUP_ADS is set.
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        BANNER_UNITY_BACKUP_STARTAPP();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        BANNER_UNITY_BACKUP_STARTAPP();
                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }
                };
                adViewMax.setListener(listener);
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Uses 90 dp on tablets and 50 dp on phones, converted to pixels for the screen
                // density; for example 50 dp at density 3.0 gives 150 px.
                int heightPx = AppLovinSdkUtils.dpToPx(this, AppLovinSdkUtils.isTablet(this) ? 90 : 50);
                adViewMax.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
                layAds.addView(adViewMax);
                adViewMax.loadAd();
            }
            break;
            // Also reached when PENGATURAN_IKLAN_NATIVE names no known network, so an unknown
            // setting still tries a banner.
            default:
                if (TOAST_NOTIF){
                    Toast.makeText(getApplicationContext(), "PENGATURAN_IKLAN_NATIVE - default - BANNER_UNITY_BACKUP_STARTAPP", Toast.LENGTH_SHORT).show();
                }
                if (!MODE_NO_ADS){
                BANNER_UNITY_BACKUP_STARTAPP();}
                break;
        }

        // Hides the status bar for this screen; the flag is set after the layout is in place.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /////////////////BUTTON////////////////
        Button btn_start = findViewById(R.id.btn_start);
        btn_start.setText(BUTTON_START);
        // The foreground service starts whenever MODE_OFFLINE_MP3 is set, and otherwise only if
        // ENABLE_STICKY_NOTIFICATION is set; the interstitial is shown only in MP3 mode and only
        // after MainActivity has been launched.
        btn_start.setOnClickListener(v -> {
            Intent intent = new Intent(Rating.this, MainActivity.class);
            if (MODE_OFFLINE_MP3){
                startProcess();
            }else {
                if (ENABLE_STICKY_NOTIFICATION){
                    startProcess();
                }
            }
            startActivity(intent);
            if (MODE_OFFLINE_MP3){
            SHOW_HYBRID_INTERSTITIAL();
            }
        });

        Button btn_share = findViewById(R.id.btn_share);
        btn_share.setText(BUTTON_SHARE);
        btn_share.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The share text is SHARE_TXT followed by a Play Store link built from this app's
            // package name.
            String shareBody = SHARE_TXT + "\n\n https://play.google.com/store/apps/details?id="+ getPackageName();
            share.putExtra(Intent.EXTRA_SUBJECT, "subject");
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(share, "Share Now"));
        });

        Button btn_rating = findViewById(R.id.btn_rating);
        btn_rating.setText(BUTTON_RATING);
        btn_rating.setOnClickListener(v -> {
            // Tries the Play Store app first through a market URI; if no app handles it,
            // ActivityNotFoundException sends the user to the web listing instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ getPackageName())));
            }
        });

    }

    /**
     * Fallback used by both the AdMob and Audience Network native paths: loads one StartApp native
     * request and, on success, fills startapp_container; on failure the container is left as it
     * is.
     */
    private void initStartappNative() {
        if (ENABLE_STRAP) {
            // Create Native Ad
            startAppNativeAd = new StartAppNativeAd(Rating.this);
            startAppNativeAd.loadAd(new NativeAdPreferences(),new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    if (TOAST_NOTIF){
                        Toast.makeText(getApplicationContext(), "initStartappNative - Rating" + " - SHOW", Toast.LENGTH_SHORT).show();
                    }
                    initStartAppNative(startAppNativeAd.getNativeAds());
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                }
            });
        }
    }

    /**
     * Fills the StartApp native card from the first ad only, so the list must hold at least one
     * ad, since every field is read through get(0).
     */
    private void initStartAppNative(ArrayList<NativeAdDetails> ads) {
        if (ENABLE_STRAP) {
            View startappContainer = findViewById(R.id.startapp_container);

            // SET visibilty of StartappNative Banner
            startappContainer.setVisibility(View.VISIBLE);
            ImageView startappNativeBannerIcon = startappContainer.findViewById(R.id.icon);
            Button startappNativeBannerButton = startappContainer.findViewById(R.id.button);
            TextView startappNativeBannerTitle = startappContainer.findViewById(R.id.title);
            TextView startappNativeBannerDesc = startappContainer.findViewById(R.id.description);

            Glide
                    .with(Rating.this)
                    .load(ads.get(0).getImageUrl())
                    .into(startappNativeBannerIcon);
            // The button reads Install for app ads and Open otherwise, and only this button is
            // registered for ad clicks, not the icon or text.
            startappNativeBannerButton.setText((ads.get(0).isApp()) ? "Install" : "Open");
            ads.get(0).registerViewForInteraction(startappNativeBannerButton);
            startappNativeBannerTitle.setText(ads.get(0).getTitle());
            startappNativeBannerDesc.setText(ads.get(0).getDescription());
        }
    }

    /**
     * Starts ForegroundService with the foreground_Desc string as inputExtra; ContextCompat picks
     * startForegroundService on platform versions that limit background service starts.
     */
    public void startProcess(){
        Intent serviceIntent = new Intent(this, ForegroundService.class);
        serviceIntent.putExtra("inputExtra", getResources().getString(R.string.foreground_Desc));
        ContextCompat.startForegroundService(this, serviceIntent);
    }
    /**
     * Stopping a service that is not running has no effect, so onCreate can call this on every
     * launch.
     */
    public void stopProcess(){
        Intent serviceIntent = new Intent(this, ForegroundService.class);
        stopService(serviceIntent);
    }

    /**
     * The message is JSON_POPUP_WAIT, with MODE_NO_ADS_TRUE appended after blank lines when ads
     * are off; the user can cancel it early.
     */
    public void popup_Wait() {
        /////////////MESSAGE//////////
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        alert.setIcon(R.drawable.icon);
        alert.setTitle(R.string.app_name);
        if (MODE_NO_ADS) {
            alert.setMessage(JSON_POPUP_WAIT + "\n\n\n" + MODE_NO_ADS_TRUE);
        } else {
            alert.setMessage(JSON_POPUP_WAIT);
        }
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // The Handler is bound to the main looper because onCreate calls this, so dismiss runs on
        // the UI thread 3000 ms later even if the dialog was already closed.
        new Handler().postDelayed(alertDialog::dismiss, 3000);
    }

    /**
     * Requests an Audience Network native ad for FAN_NATIVE; a loaded ad that still matches
     * nativeAd is inflated into native_ad_container, and an error hands over to the StartApp
     * native.
     */
    public void nativefb() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, FAN_NATIVE);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Native ad failed to load
                initStartappNative();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Race condition, load() called again before last ad was displayed
                    return;
                }

                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Native ad clicked

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Native ad impression
            }
        };

        // The listener reaches the SDK only through this load config, so it must be built before
        // loadAd is called.
        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();
        // Load the Native ad.
        nativeAd.loadAd(loadAdConfig);

    }
    /**
     * Builds the visible ad inside native_ad_container: inflates native_ad_layout, adds the
     * AdChoices icon, fills the text fields from the ad, then registers the media, icon, title and
     * call-to-action views for clicks.
     */
    private void inflateAd(NativeAd ad) {
        // Unregister share view for the ad before reuse
        ad.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // removeAllViews before adding keeps a single AdChoices icon if the container already
        // holds one.
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when there is no call to action, so
        // the layout does not shift.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

 /////////////////////////////////// NATIVE ADMOB ///////////////////////////////////////////////////

    private void iklannativeadmob() {
        // Found before the loader is built because both listener callbacks change this container's
        // visibility.
        iklannative = findViewById(R.id.iklannative);
        // The loaded AdMob native is shown in the my_template TemplateView with a default style; a
        // failed load hides iklannative and falls back to the StartApp native.
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_NATIV);
        builder.forNativeAd(
                unifiedNativeAd -> {
                    // Show the ad.
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();

                    TemplateView template = findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);

                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Hide the container and fall back to StartApp native
                super.onAdFailedToLoad(adError);
                iklannative.setVisibility(View.GONE);
                if (TOAST_NOTIF) {
                    Toast.makeText(getApplicationContext(), "FAILED - " + "iklannativeadmob" + " - Rating", Toast.LENGTH_SHORT).show();
                }
                initStartappNative();
            }
            @Override
            public void onAdLoaded() {
                iklannative.setVisibility(View.VISIBLE);
                if (TOAST_NOTIF) {
                    Toast.makeText(getApplicationContext(), "iklannativeadmob" + " - Rating" + " - SHOW", Toast.LENGTH_SHORT).show();
                }
            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build());
        // Five keyword constants are attached to the request as targeting hints.
        builder.build().loadAd(new AdRequest.Builder()
                .addKeyword(HPK_ADMOB1)
                .addKeyword(HPK_ADMOB2)
                .addKeyword(HPK_ADMOB3)
                .addKeyword(HPK_ADMOB4)
                .addKeyword(HPK_ADMOB5)
                .build());
    }

    /**
     * Initializes StartApp only when ads are on and ENABLE_STRAP is set, sending fixed age 25 and
     * male gender preferences; it runs before super.onCreate in onCreate.
     */
    public void init_strap_baru() {
        if (!MODE_NO_ADS) {
            if (ENABLE_STRAP) {
                // init Startapp
                StartAppSDK.init (this, STARTAPPID, new SDKAdPreferences()
                        .setAge(25)
                        .setGender(SDKAdPreferences.Gender.MALE), false);
                StartAppSDK.setTestAdsEnabled(MODE_TES_IKLAN_FAN_ADMOB_UNITY_STARTAPP_APPDODEAL);
                // Unless ENABLE_STRAP_SPLAHSCREEN is set, the StartApp splash and automatic
                // interstitials are turned off.
                if (!ENABLE_STRAP_SPLAHSCREEN){
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();}

            }
        }
    }
    /**
     * Runs only when MODE_BACKUP_ADS is set: adds a 728x70 Unity banner to layAds and loads it,
     * and if that load fails, adds a StartApp banner centered horizontally in layAds when
     * ENABLE_STRAP is set. It is called from the AppLovin failure callbacks and from the default
     * case.
     */
    public void BANNER_UNITY_BACKUP_STARTAPP(){
        if(MODE_BACKUP_ADS) {
            if (TOAST_NOTIF){
                Toast.makeText(getApplicationContext(), "UNITY BACKUP BANNER SHOW", Toast.LENGTH_SHORT).show();
            }
            BannerView bottomBanner = new BannerView(this, UNITY_BANNER, new UnityBannerSize(728, 70));
            // Detaches the banner from any existing parent, since a view can belong to only one
            // parent when layAds adds it below.
            if (bottomBanner.getParent() != null) {
                ((ViewGroup)bottomBanner.getParent()).removeView(bottomBanner);
            }
            bottomBanner.setListener(new BannerView.IListener() {
                @Override
                public void onBannerLoaded(BannerView bannerView) {

                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    if (ENABLE_STRAP) {
                        ////////////////////BANNER STRAP/////////////////////////////////
                        Banner startAppBanner = new Banner(Rating.this);
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        layAds.addView(startAppBanner, bannerParameters);
                        if (TOAST_NOTIF) {
                            Toast.makeText(getApplicationContext(), "STARTAPP BANNER SHOW BACKUP", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onBannerClick(BannerView bannerView) {
                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {
                }
            });
            // Added before load is called, so the banner appears in layAds as soon as its content
            // arrives.
            layAds.addView(bottomBanner);
            bottomBanner.load();
        }
    }
}
