// Stands in for ExoPlayer's MediaCodecUtil (e = getDecoderInfos) and its DecoderQueryException (b_2).
package v3;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public final class q {
    /** The framework decoders for the MIME type that meet the secure and tunneling needs. */
    public static List<MediaCodecInfo> e(String mimeType, boolean secure, boolean tunneling) throws b_2 {
        List<MediaCodecInfo> decoders = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder() || !java.util.Arrays.asList(info.getSupportedTypes()).contains(mimeType)) continue;
                MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimeType);
                if (secure && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) continue;
                if (tunneling && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) continue;
                decoders.add(info);
            }
        } catch (RuntimeException e) {
            throw new b_2(e);
        }
        return decoders;
    }

    public static final class b_2 extends Exception {
        public b_2(Throwable cause) {
            super(cause);
        }
    }
}
