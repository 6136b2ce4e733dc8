// Stands in for ARCore's CameraConfigFilter.
package com.google.ar.core;

public class CameraConfigFilter {
    public CameraConfigFilter(Session session) {
    }

    /**
     * The direction is ignored here, unlike ARCore's filter, which keeps only configs facing that
     * way.
     */
    public CameraConfigFilter setFacingDirection(CameraConfig.FacingDirection direction) {
        return this;
    }
}
