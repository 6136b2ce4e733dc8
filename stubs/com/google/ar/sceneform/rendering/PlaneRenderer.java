// Stands in for Sceneform's PlaneRenderer: keeps whether planes are shown; draws nothing.
package com.google.ar.sceneform.rendering;

import com.google.ar.core.Plane;

import java.util.HashMap;
import java.util.Map;

public class PlaneRenderer {
    /** Enabled. */
    public boolean g = true;
    /** The visualizer of each plane. */
    public final Map<Plane, PlaneVisualizer> b = new HashMap<>();
    private boolean visible = true;

    /** setVisible. */
    public void b(boolean visible) {
        this.visible = visible;
    }
}
