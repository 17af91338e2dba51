/*
 * Tests the interstitial logic that BrinotorAds gives every screen. The network is picked by
 * PENGATURAN_IKLAN_INTER, and failures or unknown values go to Unity and then to StartApp when
 * MODE_BACKUP_ADS is on. MODE_NO_ADS and ENABLE_STRAP suppress shows, and INTER_COUNT spaces out
 * counted shows. Each test sets AdsUtils statics and SDK fill flags, which AppTest restores
 * afterwards. It then opens a screen, triggers a show, drains the main looper and compares the
 * "interstitial shown" log lines.
 */
package com.brinotor.developer;

import static com.brinotor.developer.AdsUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * The interstitials every screen inherits, run on the start screen after its own ad set-up; which
 * network showed is read from the stand-ins' log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class BrinotorAdsTest extends AppTest {

    /** Starts Rating with the given interstitial network, then shows one interstitial. */
    private static List<String> showOn(String network) {
        // This is set before the screen starts, so the interstitial requested during Rating's
        // set-up belongs to this network.
        PENGATURAN_IKLAN_INTER = network;
        Rating rating = RatingTest.startRating();
        // Clearing the log drops the lines written during set-up, so only lines from this one show
        // are returned.
        ShadowLog.clear();
        rating.SHOW_HYBRID_INTERSTITIAL();
        // The SDKs answer on the main looper, so without idling the shown line would not be logged
        // yet.
        idleMain();
        return adLog("interstitial shown");
    }

    private static List<String> shown(String line) {
        return Collections.singletonList(line);
    }

    @Test
    public void initSetsUpTheChosenNetworkAndItsFirstInterstitialUnlessNoAds() {
        PENGATURAN_IKLAN_INTER = "APPLOVIN";
        STARTAPPID = "startapp-id";
        AppLovinSdk.fill = true;
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The value is read before the SDK is initialised, because the test checks only that INIT
        // changes it, not what it becomes.
        boolean muted = AppLovinSdk.getInstance(screen).getSettings().isMuted();

        // With MODE_NO_ADS, INIT_ADS_BRINOTOR must leave the AppLovin mute setting and the
        // StartApp app ID as they were.
        MODE_NO_ADS = true;
        screen.INIT_ADS_BRINOTOR();
        assertEquals(muted, AppLovinSdk.getInstance(screen).getSettings().isMuted());
        assertNotEquals("startapp-id", StartAppSDK.appId);

        MODE_NO_ADS = false;
        screen.INIT_ADS_BRINOTOR();
        idleMain();
        assertEquals(!muted, AppLovinSdk.getInstance(screen).getSettings().isMuted());
        assertEquals("startapp-id", StartAppSDK.appId);
        // There is no idle before the check: the interstitial loaded during the idle above, and
        // its show line is logged by the time the call returns.
        screen.SHOW_HYBRID_INTERSTITIAL();
        assertEquals(shown("APPLOVIN interstitial shown: " + APPLOVIN_INTERSTITIAL_MAX_ID), adLog("interstitial shown"));
    }

    @Test
    public void eachNetworkShowsItsOwnInterstitialWithFill() {
        // Fill flags set for earlier networks stay on for the later ones. That does not change the
        // result, because the chosen network fills first.
        AudienceNetworkAds.fill = true;
        assertEquals(shown("FAN interstitial shown: " + FAN_INTER), showOn("FAN"));
        MobileAds.fill = true;
        assertEquals(shown("ADMOB interstitial shown: " + ADMOB_INTER), showOn("ADMOB"));
        UnityAds.fill = true;
        assertEquals(shown("UNITY interstitial shown: " + UNITY_INTERSTITIAL), showOn("UNITY"));
        AppLovinSdk.fill = true;
        assertEquals(shown("APPLOVIN interstitial shown: " + APPLOVIN_INTERSTITIAL_MAX_ID), showOn("APPLOVIN"));
    }

    @Test
    public void failuresAndOtherValuesGoToTheUnityBackup() {
        // FAN, ADMOB and APPLOVIN keep fill off here, and "OTHER" matches no network, so all four
        // must end at Unity.
        MODE_BACKUP_ADS = true;
        UnityAds.fill = true;
        for (String network : new String[] {"FAN", "ADMOB", "APPLOVIN", "OTHER"}) {
            assertEquals(network, shown("UNITY interstitial shown: " + UNITY_INTERSTITIAL), showOn(network));
        }
    }

    @Test
    public void showBeforeAnyRequestGoesToTheUnityBackup() throws Exception {
        MODE_BACKUP_ADS = true;
        UnityAds.fill = true;
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As in a new process, where no screen has run REQUEST_ADS_BRINOTOR yet.
        for (String name : new String[] {"interstitialAdfb", "minterstitialAd"}) {
            // These private static fields hold the loaded FAN and AppLovin interstitials. Nulling
            // them mimics a show call made before any request.
            Field ad = BrinotorAds.class.getDeclaredField(name);
            ad.setAccessible(true);
            ad.set(null, null);
        }
        // Only these two networks are tried, because theirs are the two cached ads cleared above.
        for (String network : new String[] {"FAN", "APPLOVIN"}) {
            PENGATURAN_IKLAN_INTER = network;
            ShadowLog.clear();
            screen.SHOW_HYBRID_INTERSTITIAL();
            idleMain();
            assertEquals(network, shown("UNITY interstitial shown: " + UNITY_INTERSTITIAL), adLog("interstitial shown"));
        }
    }

    @Test
    public void backupChainEndsInStartAppAndNeedsBackupAds() {
        // Only StartApp fills. "OTHER" without backup shows nothing. A failing UNITY reaches
        // StartApp even with backup off. With backup on, "OTHER" goes through Unity, fails, and
        // reaches StartApp.
        StartAppSDK.fill = true;
        assertEquals(Collections.emptyList(), showOn("OTHER"));
        assertEquals(shown("STARTAPP interstitial shown: " + STARTAPPID), showOn("UNITY"));
        MODE_BACKUP_ADS = true;
        assertEquals(shown("STARTAPP interstitial shown: " + STARTAPPID), showOn("OTHER"));
    }

    @Test
    public void noAdsOrNoStrapShowNothing() {
        StartAppSDK.fill = true;
        UnityAds.fill = true;
        Rating rating = RatingTest.startRating();
        // With ENABLE_STRAP off, the StartApp-only call shows nothing. Next, MODE_NO_ADS must
        // block both calls even though StartApp and Unity would fill.
        ENABLE_STRAP = false;
        rating.STAARTAPP_SHOW_INTER_WITH_BOOL();

        ENABLE_STRAP = true;
        MODE_NO_ADS = true;
        rating.STAARTAPP_SHOW_INTER_WITH_BOOL();
        rating.SHOW_HYBRID_INTERSTITIAL();
        idleMain();

        assertTrue(adLog("interstitial shown").isEmpty());
    }

    @Test
    public void countedShowsOncePerInterCount() {
        UnityAds.fill = true;
        INTER_COUNT = 4;
        Rating rating = RatingTest.startRating();
        // The warm-up calls until the first show appears, at most INTER_COUNT times. This puts the
        // counter right after a show, whatever state earlier screens left it in.
        for (int i = 0; i < 4 && adLog("interstitial shown").isEmpty(); i++) {
            rating.SHOW_HYBRID_INTERS_WITH_COUNT();
            idleMain();
        }
        ShadowLog.clear();

        StringBuilder shows = new StringBuilder();
        for (int call = 1; call <= 8; call++) {
            rating.SHOW_HYBRID_INTERS_WITH_COUNT();
            idleMain();
            shows.append(adLog("interstitial shown").size());
        }
        // Each digit is the running total of shows since the clear. With INTER_COUNT 4, calls 1 to
        // 3 show nothing and call 4 shows (total 1). Calls 5 to 7 show nothing and call 8 shows
        // (total 2), which gives 00011112.
        assertEquals("00011112", shows.toString());
    }
}
