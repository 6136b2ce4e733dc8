// Stands in for PlaybackStateCompat (fields as in its 11-argument constructor, then the cached framework state) and its builder helpers Api21Impl / Api22Impl.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/**
 * There is no Builder, getters or Parcelable support here; the real class is built through
 * PlaybackStateCompat.Builder and read through getState and similar getters.
 */
public final class PlaybackStateCompat {
    public static final int STATE_PLAYING = 3;
    public final int mState;
    public final long mPosition, mBufferedPosition, mActions, mUpdateTime, mActiveItemId;
    public final float mSpeed;
    public final int mErrorCode;
    public final CharSequence mErrorMessage;
    public final List<CustomAction> mCustomActions;
    public final Bundle mExtras;
    public PlaybackState mStateFwk;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
                               CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId,
                               Bundle extras) {
        mState = state;
        mPosition = position;
        mBufferedPosition = bufferedPosition;
        mSpeed = speed;
        mActions = actions;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mUpdateTime = updateTime;
        mCustomActions = customActions;
        mActiveItemId = activeItemId;
        mExtras = extras;
    }

    /** Action id, name, icon, extras and the cached framework action. */
    public static final class CustomAction {
        /**
         * Nothing here sets these fields, so a new CustomAction holds nulls and zero; the real one
         * gets them from its Builder.
         */
        public String mAction;
        public CharSequence mName;
        public int mIcon;
        public Bundle mExtras;
        public PlaybackState.CustomAction mCustomActionFwk;
    }

    public static final class Api21Impl {
        public static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction action) {
            builder.addCustomAction(action);
        }

        public static PlaybackState.CustomAction build(PlaybackState.CustomAction.Builder builder) {
            return builder.build();
        }

        public static PlaybackState build(PlaybackState.Builder builder) {
            return builder.build();
        }

        public static PlaybackState.Builder createPlaybackStateBuilder() {
            return new PlaybackState.Builder();
        }

        public static PlaybackState.CustomAction.Builder createCustomActionBuilder(String action, CharSequence name, int icon) {
            return new PlaybackState.CustomAction.Builder(action, name, icon);
        }

        public static void setActions(PlaybackState.Builder builder, long actions) {
            builder.setActions(actions);
        }

        public static void setActiveQueueItemId(PlaybackState.Builder builder, long id) {
            builder.setActiveQueueItemId(id);
        }

        public static void setBufferedPosition(PlaybackState.Builder builder, long position) {
            builder.setBufferedPosition(position);
        }

        public static void setErrorMessage(PlaybackState.Builder builder, CharSequence message) {
            builder.setErrorMessage(message);
        }

        public static void setExtras(PlaybackState.CustomAction.Builder builder, Bundle extras) {
            builder.setExtras(extras);
        }

        public static void setState(PlaybackState.Builder builder, int state, long position, float speed, long updateTime) {
            builder.setState(state, position, speed, updateTime);
        }
    }

    public static final class Api22Impl {
        public static void setExtras(PlaybackState.Builder builder, Bundle extras) {
            builder.setExtras(extras);
        }
    }
}
