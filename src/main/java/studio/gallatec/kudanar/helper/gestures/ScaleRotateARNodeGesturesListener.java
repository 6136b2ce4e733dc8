/*
 * Callbacks of ScaleRotateARNodeGestures, where each boolean tells the detectors whether the event
 * was handled.
 */
package studio.gallatec.kudanar.helper.gestures;

public interface ScaleRotateARNodeGesturesListener {
    boolean onRotateAR(float distanceX);

    boolean onScaleAR(float scaleFactor);

    boolean onClickAR();
}
