// Stands in for Sceneform's ExternalTexture: a surface a player can draw into.
package com.google.ar.sceneform.rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class ExternalTexture {
    private final Surface surface = new Surface(new SurfaceTexture(0));

    public Surface getSurface() {
        return surface;
    }
}
