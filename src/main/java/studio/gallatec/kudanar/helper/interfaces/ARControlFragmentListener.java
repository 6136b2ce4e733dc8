/*
 * Lets the AR control fragment report its take and switch-camera buttons to its host.
 */
package studio.gallatec.kudanar.helper.interfaces;

public interface ARControlFragmentListener {
    void arControlViewFragmentOnTakeButtonClicked();

    void arControlViewFragmentOnSwitchCameraButtonClicked();
}
