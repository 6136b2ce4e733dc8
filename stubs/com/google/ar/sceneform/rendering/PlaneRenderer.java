// Stands in for Sceneform's PlaneRenderer: draws nothing; keeps the enabled flag and visualizers the code reads.
package com.google.ar.sceneform.rendering;

import com.google.ar.core.Plane;

import java.util.HashMap;
import java.util.Map;

public class PlaneRenderer {
    public boolean isEnabled = true;
    /** The visualizer of each plane. */
    public final Map<Plane, PlaneVisualizer> visualizerMap = new HashMap<>();

    /**
     * Empty here, unlike Sceneform, which shows or hides every plane visualizer.
     */
    public void setVisible(boolean visible) {
    }
}
