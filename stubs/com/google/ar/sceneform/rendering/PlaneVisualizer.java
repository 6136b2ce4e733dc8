// Stands in for Sceneform's PlaneVisualizer: keeps whether its plane is shown.
package com.google.ar.sceneform.rendering;

public class PlaneVisualizer {
    public boolean isEnabled = true;

    /** Updates the plane's drawing; nothing is drawn here. */
    public void updateRenderable() {
    }
}
