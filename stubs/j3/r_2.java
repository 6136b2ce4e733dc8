// Stands in for ExoPlayer's FrameworkMediaDrm: wraps the framework MediaDrm for a scheme.
package j3;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class r_2 implements o_2 {
    public final MediaDrm mediaDrm;

    public r_2(UUID uuid) throws UnsupportedSchemeException {
        mediaDrm = new MediaDrm(uuid);
    }
}
