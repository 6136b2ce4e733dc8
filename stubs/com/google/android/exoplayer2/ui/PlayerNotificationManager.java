// Stands in for ExoPlayer's PlayerNotificationManager: setPlayer shows the player's media notification, null removes it.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.view.KeyEvent;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Player;

/**
 * Unlike ExoPlayer's manager, posts only a play/pause action, never calls the NotificationListener
 * and ignores the other action icons.
 */
public class PlayerNotificationManager {
    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter adapter;
    private final int smallIcon, playIcon, pauseIcon;
    private Player player;

    public PlayerNotificationManager(Context context, String channelId, int notificationId, MediaDescriptionAdapter mediaDescriptionAdapter, NotificationListener notificationListener,
               int smallIconResourceId, int playActionIconResourceId, int pauseActionIconResourceId, int stopActionIconResourceId,
               int rewindActionIconResourceId, int fastForwardActionIconResourceId, int previousActionIconResourceId,
               int nextActionIconResourceId) {
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = mediaDescriptionAdapter;
        this.smallIcon = smallIconResourceId;
        this.playIcon = playActionIconResourceId;
        this.pauseIcon = pauseActionIconResourceId;
    }

    public void setPlayer(Player player) {
        if (this.player == player) return;
        this.player = player;
        if (player == null) {
            manager().cancel(notificationId);
            return;
        }
        if (player instanceof ExoPlayerImpl) {
            ((ExoPlayerImpl) player).addListener(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (PlayerNotificationManager.this.player == player) post();
                }
            });
        }
        post();
    }

    /** Posts the notification; its one action sends a play/pause media button to the service that owns it. */
    private void post() {
        boolean playing = player instanceof ExoPlayerImpl && ((ExoPlayerImpl) player).getPlayWhenReady() && ((ExoPlayerImpl) player).getPlaybackState() == 3;
        Intent toggle = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(context, context.getClass())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        // Targets the context's own class as a service, so the context must be that service;
        // ExoPlayer's manager uses broadcasts it receives itself.
        PendingIntent action = PendingIntent.getService(context, notificationId, toggle, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setContentIntent(adapter.createCurrentContentIntent())
                .setOngoing(playing)
                .addAction(new Notification.Action.Builder(Icon.createWithResource(context, playing ? pauseIcon : playIcon),
                        playing ? "Pause" : "Play", action).build());
        Bitmap largeIcon = adapter.getCurrentLargeIcon(player);
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        manager().notify(notificationId, builder.build());
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** MediaDescriptionAdapter: e = subtext hook. */
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        CharSequence getCurrentContentText(Player player);

        PendingIntent createCurrentContentIntent();

        Bitmap getCurrentLargeIcon(Player player);

        void e();
    }

    /** NotificationListener. */
    public interface NotificationListener {
    }
}
