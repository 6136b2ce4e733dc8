// Stands in for Sceneform's PlaneRenderer: draws nothing; keeps the enabled flag and visualizers the code reads.
package com.google.ar.sceneform.rendering;

import com.google.ar.core.Plane;

import java.util.HashMap;
import java.util.Map;

public class PlaneRenderer {
    /** Enabled. */
    public boolean g = true;
    /** The visualizer of each plane. */
    public final Map<Plane, PlaneVisualizer> b = new HashMap<>();
    /** setVisible. */
    public void b(boolean visible) {
    }
}
