// Stands in for ExoPlayer's DefaultCompositeSequenceableLoaderFactory; logPlaybackError logs a player error.
package com.google.android.exoplayer2.source;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;

public final class DefaultCompositeSequenceableLoaderFactory {
    public static void logPlaybackError(PlaybackException error) {
        Log.e("ExoPlayer", "Playback error", error);
    }
}
