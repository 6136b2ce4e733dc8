/*
 * Marker type for a markerless fragment's host, declaring no callbacks.
 */
package studio.gallatec.kudanar.helper.interfaces;

public interface ARMarkerlessFragmentListener {
}
