package com.brinotor.developer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Puts back, after each test, the AdsUtils settings and the ad stand-ins' fill that it changed, so
 * that test order does not matter.
 */
public abstract class AppTest {
    /**
     * JUnit makes a new instance for each test, so this map starts empty every time.
     */
    private final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void saveStatics() throws IllegalAccessException {
        for (Class<?> type : new Class<?>[] {AdsUtils.class, AudienceNetworkAds.class, MobileAds.class,
                StartAppSDK.class, UnityAds.class, AppLovinSdk.class}) {
            // getFields gives only public fields, including inherited ones, so private statics are
            // neither saved nor put back.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    saved.put(field, field.get(null));
                }
            }
        }
    }

    @After
    public void restoreStatics() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : saved.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** Runs what is due on the main looper: the ad stand-ins answer there. */
    static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until done holds, for at most five seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds. On timeout it returns without failing, and
        // the caller's assertion then reports it.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idleMain();
        }
    }

    /** The log lines of the ad networks that tell what was shown or loaded, as "TAG message". */
    static List<String> adLog(String what) {
        // Lines stay until ShadowLog.clear, so callers clear it before the step they check.
        return ShadowLog.getLogs().stream()
                .filter(item -> item.msg.startsWith(what))
                .map(item -> item.tag + " " + item.msg)
                .collect(Collectors.toList());
    }
}
