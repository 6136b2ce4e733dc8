// Stands in for ExoPlayer's DefaultBandwidthMeter: one shared meter holding initial bitrate estimates per network type.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import com.google.android.exoplayer2.util.Clock;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class DefaultBandwidthMeter {
    public static DefaultBandwidthMeter singletonInstance;
    public static final List<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI = Arrays.asList(4_000_000L);
    public static final List<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_2G = Arrays.asList(100_000L);
    public static final List<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_3G = Arrays.asList(500_000L);
    public static final List<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_4G = Arrays.asList(2_000_000L);
    public static final List<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA = Arrays.asList(5_000_000L);
    public static final List<Long> DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA = Arrays.asList(10_000_000L);
    /**
     * Stores and measures nothing; ExoPlayer's meter records transfers to estimate bandwidth.
     */
    public DefaultBandwidthMeter(Context context, Map<Integer, Long> initialBitrateEstimates, int maxWeight, Clock clock,
                          boolean resetOnNetworkTypeChange, Object unused) {
    }

    /** The stand-in keeps one estimate per network type, so every country is in group 0 of each table. */
    public static int[] getInitialBitrateCountryGroupAssignment(String countryCode) {
        return new int[6];
    }
}
