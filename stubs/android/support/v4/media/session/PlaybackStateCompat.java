// Stands in for PlaybackStateCompat (fields as in its 11-argument constructor, t = cached framework state) and its builder helpers b_2 / c_2.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    public static final int STATE_PLAYING = 3;
    public final int a;
    public final long b, k, m, p, r;
    public final float l;
    public final int n;
    public final CharSequence o;
    public final List<CustomAction> q;
    public final Bundle s;
    public PlaybackState t;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
                               CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId,
                               Bundle extras) {
        a = state;
        b = position;
        k = bufferedPosition;
        l = speed;
        m = actions;
        n = errorCode;
        o = errorMessage;
        p = updateTime;
        q = customActions;
        r = activeItemId;
        s = extras;
    }

    /** a = action id, b = name, k = icon, l = extras, m = cached framework action. */
    public static final class CustomAction {
        public String a;
        public CharSequence b;
        public int k;
        public Bundle l;
        public PlaybackState.CustomAction m;
    }

    public static final class b_2 {
        public static void a(PlaybackState.Builder builder, PlaybackState.CustomAction action) {
            builder.addCustomAction(action);
        }

        public static PlaybackState.CustomAction b(PlaybackState.CustomAction.Builder builder) {
            return builder.build();
        }

        public static PlaybackState c(PlaybackState.Builder builder) {
            return builder.build();
        }

        public static PlaybackState.Builder d() {
            return new PlaybackState.Builder();
        }

        public static PlaybackState.CustomAction.Builder e(String action, CharSequence name, int icon) {
            return new PlaybackState.CustomAction.Builder(action, name, icon);
        }

        public static void s(PlaybackState.Builder builder, long actions) {
            builder.setActions(actions);
        }

        public static void t(PlaybackState.Builder builder, long id) {
            builder.setActiveQueueItemId(id);
        }

        public static void u(PlaybackState.Builder builder, long position) {
            builder.setBufferedPosition(position);
        }

        public static void v(PlaybackState.Builder builder, CharSequence message) {
            builder.setErrorMessage(message);
        }

        public static void w(PlaybackState.CustomAction.Builder builder, Bundle extras) {
            builder.setExtras(extras);
        }

        public static void x(PlaybackState.Builder builder, int state, long position, float speed, long updateTime) {
            builder.setState(state, position, speed, updateTime);
        }
    }

    public static final class c_2 {
        public static void b(PlaybackState.Builder builder, Bundle extras) {
            builder.setExtras(extras);
        }
    }
}
