// Stands in for Sceneform's ExternalTexture: a surface a player can draw into.
package com.google.ar.sceneform.rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class h_2 {
    public final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
    /** The surface. */
    public final Surface a = new Surface(surfaceTexture);
}
