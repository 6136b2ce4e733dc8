// Stands in for ExoPlayer's NotificationUtil.createNotificationChannel.
package y4;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class t_2 {
    public static void a(Context context, String id, int nameResourceId, int importance) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(id, context.getString(nameResourceId), importance));
    }
}
