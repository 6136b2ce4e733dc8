/*
 * Every start command creates a low-importance notification channel, builds a camera-icon
 * notification and promotes the service to the foreground with the media-projection type. The
 * service does nothing else and refuses binding.
 */
package studio.gallatec.kudanar.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

/**
 * Foreground service that must run while the screen is captured through MediaProjection.
 */
public class ScreenCaptureService extends Service {
    private static final String CHANNEL_ID = "screen_capture";
    private static final int NOTIFICATION_ID = 1002;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists does no harm, so this can run on every start.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Screen capture", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle("Screen capture")
                .build();
        // The type passed here must be one declared for this service in the manifest, or the
        // platform throws.
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        // After the system kills the service it is not recreated, so capture has to be started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
}
