/*
 * Runs as a started-only foreground service that keeps one low-importance notification up, titled
 * with the app name and showing the "inputExtra" string of the intent that started it. Each start
 * command registers the channel, builds the notification and calls startForeground. Binding is not
 * supported, since onBind returns null.
 */
package com.brinotor.developer;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Foreground service started by Rating.startProcess: keeps one notification showing the
 * inputExtra text until Rating.stopProcess stops it.
 */
public class ForegroundService extends Service {
    private static final String CHANNEL_ID = "ForegroundServiceChannel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel must exist before a notification can be posted on it on Android 8 and later.
        // Creating it again on later starts with the same ID does not add a second channel.
        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(getString(R.string.app_name))
                        .build());
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(intent.getStringExtra("inputExtra"))
                .setSmallIcon(R.drawable.icon)
                .build();
        // The fixed ID 1 means a repeated start replaces the same notification instead of adding
        // another.
        startForeground(1, notification);
        // After the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
