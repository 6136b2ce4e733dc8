// Stands in for ARCore's CameraConfigFilter.
package com.google.ar.core;

public class CameraConfigFilter {
    CameraConfig.FacingDirection facingDirection = CameraConfig.FacingDirection.BACK;

    public CameraConfigFilter(Session session) {
    }

    public CameraConfigFilter setFacingDirection(CameraConfig.FacingDirection direction) {
        facingDirection = direction;
        return this;
    }
}
