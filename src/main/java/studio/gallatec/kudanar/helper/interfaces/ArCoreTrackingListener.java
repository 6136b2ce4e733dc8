/*
 * Per-image events of ARCore augmented-image tracking: detection, tracking, updates and loss. Only
 * onLoseMarker returns an answer to its caller.
 */
package studio.gallatec.kudanar.helper.interfaces;

import com.google.ar.core.AugmentedImage;

public interface ArCoreTrackingListener {
    void onTrackMarker(AugmentedImage augmentedImage);

    void onDetectMarker(AugmentedImage augmentedImage);

    void onUpdateMarker(AugmentedImage augmentedImage);

    boolean onLoseMarker(AugmentedImage augmentedImage);
}
