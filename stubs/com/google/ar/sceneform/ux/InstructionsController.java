// Stands in for Sceneform's InstructionsController: whether the plane-finding hint is enabled.
package com.google.ar.sceneform.ux;

public class InstructionsController {
    public boolean isEnabled = true;

    /** Updates the hint's visibility; there is no hint view here. */
    public void updateVisibility() {
    }
}
