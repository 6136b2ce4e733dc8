// Stands in for ExoPlayer's DefaultCompositeSequenceableLoaderFactory; Q0 logs a player error.
package z5;

import android.util.Log;

public final class e_2 {
    public static void Q0(com.google.android.exoplayer2.PlaybackException error) {
        Log.e("ExoPlayer", "Playback error", error);
    }
}
