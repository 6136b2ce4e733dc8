// Stands in for Sceneform's ExternalTexture: a surface a player can draw into.
package com.google.ar.sceneform.rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class h_2 {
    /** The surface. */
    public final Surface a = new Surface(new SurfaceTexture(0));
}
