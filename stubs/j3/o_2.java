// Stands in for ExoPlayer's ExoMediaDrm and its Provider (b = acquireExoMediaDrm).
package j3;

import java.util.UUID;

public interface o_2 {
    interface c_2 {
        o_2 b(UUID uuid);
    }
}
