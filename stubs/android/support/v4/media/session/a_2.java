// Stands in for IMediaControllerCallback (e0 = onPlaybackStateChanged).
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {
    void e0(PlaybackStateCompat state) throws RemoteException;
}
