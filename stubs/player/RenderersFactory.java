// Stands in for ExoPlayer's DefaultRenderersFactory (the stand-in player renders nothing).
package player;

import android.content.Context;

public class RenderersFactory {
    public final Context context;

    public RenderersFactory(Context context) {
        this.context = context;
    }
}
