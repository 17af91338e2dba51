package com.brinotor.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, as Android does it: MyApplication from the manifest, then the launcher
 * activity SplashFirst, whose default empty URL_JSON ends in an error that opens Rating.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsMyApplicationThenSplashThenRating() {
        // Robolectric builds the application class named in the manifest, so this checks that the
        // manifest names MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        ActivityController<SplashFirst> splash = Robolectric.buildActivity(SplashFirst.class).setup();
        // The failed fetch reports on the main looper, so the looper must idle before the next
        // activity exists.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Rating.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // This checks that Rating sets up from exactly the intent the splash sent.
        Robolectric.buildActivity(Rating.class, next).setup();
    }
}
