/*
 * Tests Rating's own behaviour: the timed wait popup, the HPK text, the offline toast and service
 * stop, and the traffic redirect. It also covers the ad slot chosen by PENGATURAN_IKLAN_NATIVE
 * with its StartApp and banner fallbacks, and the start, share and rating buttons. Each test sets
 * AdsUtils statics and SDK fill flags before building the activity, because Rating reads them
 * while it is created. startRating is shared with BrinotorAdsTest and ForegroundServiceTest.
 */
package com.brinotor.developer;

import static com.brinotor.developer.AdsUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start screen: wait popup, native ad slot and its fallbacks, and the three buttons. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest extends AppTest {

    /**
     * setup runs the activity through create, start and resume, and the idle lets SDK callbacks
     * posted to the main looper add their views. Idling runs only tasks already due, so the
     * three-second popup timer has not fired when this returns.
     */
    static Rating startRating() {
        Rating rating = Robolectric.buildActivity(Rating.class).setup().get();
        idleMain();
        return rating;
    }

    /**
     * Every ID passed here must be a TextView or a subclass of it, my_template included, or the
     * cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // The start screen's own set-up.

    @Test
    public void waitPopupShowsTheWaitTextAndClosesAfterThreeSeconds() {
        // The uptime is read before and after create(), because the three-second timer starts
        // somewhere inside it. Only create() is run, so the popup exists without the later
        // lifecycle steps.
        JSON_POPUP_WAIT = "Please wait";
        long before = SystemClock.uptimeMillis();
        Robolectric.buildActivity(Rating.class).create();
        long created = SystemClock.uptimeMillis();

        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait", shadowOf(popup).getMessage().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), shadowOf(popup).getTitle().toString());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // idleFor counts from the current uptime, so the target is converted to a duration. For
        // example, with before at 100 and now at 105, it idles 2994 ms to reach 3099, one
        // millisecond before the earliest possible close.
        main.idleFor(Duration.ofMillis(before + 2999 - SystemClock.uptimeMillis()));
        assertTrue(popup.isShowing());
        // created plus 3000 is the latest moment the timer can be due, so by then the popup must
        // have closed.
        main.idleFor(Duration.ofMillis(created + 3000 - SystemClock.uptimeMillis()));
        assertFalse(popup.isShowing());
    }

    @Test
    public void noAdsModeAddsTheNoteToThePopupAndLoadsNoBanner() {
        // Backup is also switched on, so the test proves no-ads wins over the backup banner.
        // APPLOVIN and OTHER are the two values that put banners into layAds in the tests below.
        MODE_NO_ADS = true;
        MODE_BACKUP_ADS = true;
        for (String network : new String[] {"APPLOVIN", "OTHER"}) {
            PENGATURAN_IKLAN_NATIVE = network;
            ViewGroup layAds = startRating().findViewById(R.id.layAds);
            assertEquals(network, 0, layAds.getChildCount());
        }

        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog belongs to the second screen. Its message is the wait text, three
        // newlines, then MODE_NO_ADS_TRUE.
        assertEquals(JSON_POPUP_WAIT + "\n\n\n" + MODE_NO_ADS_TRUE, shadowOf(popup).getMessage().toString());
    }

    @Test
    public void startScreenShowsHpkAndTheOfflineToastAndStopsTheService() {
        HPK_ALIENDROID = "hpk text";
        MODE_OFFLINE_MP3 = true;
        // The service is started first so that Rating has something to stop. The shadow records
        // the stop request that the check reads.
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), ForegroundService.class));

        Rating rating = startRating();

        assertEquals("hpk text", text(rating.getWindow().getDecorView(), R.id.txthpk));
        // The toast text is a literal string here, not a value read from AdsUtils.
        assertEquals("Mode Offline Mp3", ShadowToast.getTextOfLatestToast());
        assertEquals(ForegroundService.class.getName(), shadowOf(rating).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void redirectTrafficOpensTheLinkAndFinishes() {
        REDIRECT_TRAFFIC = true;
        LINK_REDIRECT = "https://example.org/more";

        Rating rating = startRating();

        // The redirect must use ACTION_VIEW on LINK_REDIRECT, and Rating must finish so the user
        // does not return to it.
        Intent view = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/more"), view.getData());
        assertTrue(rating.isFinishing());
    }

    // The native ad slot, by PENGATURAN_IKLAN_NATIVE.

    @Test
    public void admobNativeFillsTheTemplate() {
        PENGATURAN_IKLAN_NATIVE = "ADMOB";
        MobileAds.fill = true;

        Rating rating = startRating();

        assertEquals(View.VISIBLE, rating.findViewById(R.id.iklannative).getVisibility());
        // The filled template's text is the ad unit ID, which ties the shown ad to ADMOB_NATIV.
        assertEquals(ADMOB_NATIV, text(rating.getWindow().getDecorView(), R.id.my_template));
    }

    @Test
    public void fanNativeInflatesTheAdCard() {
        PENGATURAN_IKLAN_NATIVE = "FAN";
        AudienceNetworkAds.fill = true;

        Rating rating = startRating();

        ViewGroup container = rating.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The card is inflated into the container as its single child, and every text on it is
        // built from FAN_NATIVE.
        assertEquals(1, container.getChildCount());
        View card = container.getChildAt(0);
        assertEquals(FAN_NATIVE, text(card, R.id.native_ad_title));
        assertEquals("Body of " + FAN_NATIVE, text(card, R.id.native_ad_body));
        assertEquals("Social context of " + FAN_NATIVE, text(card, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(card, R.id.native_ad_sponsored_label));
        Button callToAction = card.findViewById(R.id.native_ad_call_to_action);
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        assertEquals("Call to action of " + FAN_NATIVE, callToAction.getText().toString());
        LinearLayout adChoices = card.findViewById(R.id.ad_choices_container);
        // The AdChoices view must be the first child of its container.
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void admobAndFanFailuresFallBackToTheStartAppNativeCard() {
        // Only StartApp fills, so both ADMOB and FAN fail. The ADMOB slot is hidden and the
        // StartApp card shows texts built from STARTAPPID.
        StartAppSDK.fill = true;
        for (String network : new String[] {"ADMOB", "FAN"}) {
            PENGATURAN_IKLAN_NATIVE = network;

            Rating rating = startRating();

            assertEquals(View.GONE, rating.findViewById(R.id.iklannative).getVisibility());
            View card = rating.findViewById(R.id.startapp_container);
            assertEquals(network, View.VISIBLE, card.getVisibility());
            assertEquals(STARTAPPID, text(card, R.id.title));
            assertEquals("Description of " + STARTAPPID, text(card, R.id.description));
            assertEquals("Install", text(card, R.id.button));
        }
    }

    @Test
    public void applovinBannerGoesIntoLayAdsAndFailsOverToTheBackupBanner() {
        PENGATURAN_IKLAN_NATIVE = "APPLOVIN";
        AppLovinSdk.fill = true;
        ViewGroup layAds = startRating().findViewById(R.id.layAds);
        assertEquals(1, layAds.getChildCount());
        assertTrue(layAds.getChildAt(0) instanceof MaxAdView);
        // At this point there is a single banner line, so get(0) is the AppLovin one.
        assertEquals("APPLOVIN banner loaded: " + APPLOVIN_BANNER_MAX_ID, adLog("banner loaded").get(0));

        AppLovinSdk.fill = false;
        MODE_BACKUP_ADS = true;
        UnityAds.fill = true;
        layAds = startRating().findViewById(R.id.layAds);
        // The MaxAdView is still added before its load fails, so the Unity backup BannerView lands
        // at index 1.
        assertEquals(2, layAds.getChildCount());
        assertTrue(layAds.getChildAt(1) instanceof BannerView);
    }

    @Test
    public void otherValuesRunTheBackupBannerOnlyWithBackupAds() {
        PENGATURAN_IKLAN_NATIVE = "OTHER";
        StartAppSDK.fill = true;
        ViewGroup layAds = startRating().findViewById(R.id.layAds);
        // Without MODE_BACKUP_ADS, a value that matches no network leaves layAds empty.
        assertEquals(0, layAds.getChildCount());

        MODE_BACKUP_ADS = true;
        layAds = startRating().findViewById(R.id.layAds);
        // With backup, two banners are added in a fixed order: Unity's BannerView first, then
        // StartApp's Banner.
        assertEquals(2, layAds.getChildCount());
        assertTrue(layAds.getChildAt(0) instanceof BannerView);
        assertTrue(layAds.getChildAt(1) instanceof Banner);
    }

    // The start, share and rating buttons.

    @Test
    public void startButtonOpensMainActivityAndStartsTheServiceOnlyWhenAsked() {
        Rating rating = startRating();
        rating.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(rating).getNextStartedActivity().getComponent().getClassName());
        // With default settings, the start button only opens MainActivity and starts no service.
        assertNull(shadowOf(rating).getNextStartedService());

        ENABLE_STICKY_NOTIFICATION = true;
        rating.findViewById(R.id.btn_start).performClick();
        assertEquals(ForegroundService.class.getName(), shadowOf(rating).getNextStartedService().getComponent().getClassName());
        // The sticky notification alone starts the service, and the clicks log no interstitial.
        assertTrue(adLog("interstitial shown").isEmpty());
    }

    @Test
    public void startButtonInOfflineMp3ModeStartsTheServiceAndShowsAnInterstitial() {
        MODE_OFFLINE_MP3 = true;
        // Only Unity fills, so the shown interstitial line must be Unity's.
        UnityAds.fill = true;
        Rating rating = startRating();

        rating.findViewById(R.id.btn_start).performClick();
        idleMain();

        assertEquals(MainActivity.class.getName(), shadowOf(rating).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ForegroundService.class.getName(), shadowOf(rating).getNextStartedService().getComponent().getClassName());
        assertEquals("UNITY interstitial shown: " + UNITY_INTERSTITIAL, adLog("interstitial shown").get(0));
    }

    @Test
    public void shareButtonSharesTheTextAndStoreLink() {
        SHARE_TXT = "Try this";
        Rating rating = startRating();

        rating.findViewById(R.id.btn_share).performClick();

        Intent chooser = shadowOf(rating).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is SHARE_TXT, a blank line and a space, then the Play Store URL built
        // from the package name. The send intent is wrapped in a chooser.
        assertEquals("Try this\n\n https://play.google.com/store/apps/details?id=com.brinotor.developer",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingButtonOpensTheMarketElseTheStorePage() {
        Rating rating = startRating();
        // With activity checking on, startActivity throws when no activity resolves the intent,
        // which drives Rating onto its fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri market = Uri.parse("market://details?id=com.brinotor.developer");
        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=com.brinotor.developer");
        // At first only the web page resolves, so the market intent fails and the page is opened.
        // Once the market URI resolves too, it is opened first.
        handle(page);

        rating.findViewById(R.id.btn_rating).performClick();
        assertEquals(page, shadowOf(rating).getNextStartedActivity().getData());

        handle(market);
        rating.findViewById(R.id.btn_rating).performClick();
        assertEquals(market, shadowOf(rating).getNextStartedActivity().getData());
    }

    /**
     * Registers a resolver for ACTION_VIEW on this URI so that startActivity succeeds. The package
     * and class names only need to be filled in.
     */
    private static void handle(Uri uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), info);
    }
}
