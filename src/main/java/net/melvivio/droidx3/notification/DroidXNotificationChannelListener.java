package net.melvivio.droidx3.notification;

import android.app.NotificationChannel;

/** Lets the app adjust the scan module's notification channel before it is created. */
public interface DroidXNotificationChannelListener {
    void onCreateNotificationChannel(NotificationChannel channel);
}
