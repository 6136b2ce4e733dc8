// Stands in for ExoPlayer's DefaultBandwidthMeter: one shared meter holding initial bitrate estimates per network type.
package upstream;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import util.Clocks;

public final class BandwidthMeter {
    public static BandwidthMeter instance;
    public static final List<Long> wifiBitrates = Arrays.asList(4_000_000L);
    public static final List<Long> bitrates2g = Arrays.asList(100_000L);
    public static final List<Long> bitrates3g = Arrays.asList(500_000L);
    public static final List<Long> bitrates4g = Arrays.asList(2_000_000L);
    public static final List<Long> bitrates5gNsa = Arrays.asList(5_000_000L);
    public static final List<Long> bitrates5gSa = Arrays.asList(10_000_000L);
    public BandwidthMeter(Context context, Map<Integer, Long> initialBitrateEstimates, int maxWeight, Clocks clock,
                          boolean resetOnNetworkTypeChange, Object unused) {
    }

    /** The stand-in keeps one estimate per network type, so every country is in group 0 of each table. */
    public static int[] countryGroups(String countryCode) {
        return new int[6];
    }
}
