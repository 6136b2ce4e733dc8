// Stands in for ExoPlayer's VideoFrameReleaseHelper and its display listener.
package video;

import android.view.Display;

public final class FrameReleaseHelper {
    public long refreshIntervalNs;
    public long vsyncOffsetNs;

    public static final class DisplayHelper {
        public interface Listener {
            void updateRefreshInterval(Display display);
        }
    }
}
