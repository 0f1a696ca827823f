package com.google.android.gms.cast.framework.media;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.appcompat.widget.k_2;

/**
 * Stand-in for the Cast framework's media notification service, a host that is not here: c()
 * posts a notification with the image that s holds.
 */
public class MediaNotificationService extends Service {
    public static final int NOTIFICATION_ID = 1;
    public k_2 s;

    public void c() {
        Notification notification = new Notification.Builder(this, "cast")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setLargeIcon(s.j)
                .build();
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
