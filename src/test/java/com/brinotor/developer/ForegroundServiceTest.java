/*
 * Clicks Rating's start button with ENABLE_STICKY_NOTIFICATION on and takes the service intent
 * that Rating queued. It then runs ForegroundService with that intent and checks that the
 * foreground notification shows foreground_Desc on a registered channel.
 */
package com.brinotor.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sticky notification: the service that Rating starts shows the text it was handed. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest extends AppTest {

    @Test
    public void serviceStartedByRatingShowsItsTextInTheForeground() {
        AdsUtils.ENABLE_STICKY_NOTIFICATION = true;
        Rating rating = RatingTest.startRating();
        rating.findViewById(R.id.btn_start).performClick();
        // Robolectric only records the start request, so the service is built and started by hand
        // with the same intent, and inputExtra is the one Rating put there.
        Intent started = shadowOf(rating).getNextStartedService();

        // startCommand passes flags 0 and start ID 1 to onStartCommand.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started)
                .create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(rating.getString(R.string.foreground_Desc),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel is looked up by the ID the notification carries, which proves onStartCommand
        // registered it before posting.
        assertNotNull(service.getSystemService(NotificationManager.class)
                .getNotificationChannel(notification.getChannelId()));
    }
}
