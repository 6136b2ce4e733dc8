/*
 * Reports an ARCore Anchor created where a markerless placement hit.
 */
package studio.gallatec.kudanar.helper.interfaces;

import com.google.ar.core.Anchor;

public interface ArCoreMarkerlessListener {
    void onHitMarkerlessNode(Anchor anchor);
}
