// Stands in for IMediaControllerCallback.
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMediaControllerCallback extends IInterface {
    /**
     * Only one of the real interface's many callbacks.
     */
    void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;
}
