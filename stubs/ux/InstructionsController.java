// Stands in for Sceneform's InstructionsController: whether the plane-finding hint is enabled.
package ux;

public class InstructionsController {
    /** Enabled. */
    public boolean f = true;

    /** Updates the hint's visibility; there is no hint view here. */
    public void e() {
    }
}
