// Stands in for ExoPlayer's MediaCodecSelector (a = getDecoderInfos).
package v3;

import java.util.List;

public interface o_2 {
    List a(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws q.b_2;
}
