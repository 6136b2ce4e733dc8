// Stands in for Google Maps' GoogleMap: draws nothing, keeps the settings the code sets.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;

public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * No permission check here; the Maps SDK throws SecurityException when location permission is
     * missing.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }
}
