// Stands in for ARCore's CameraConfig: which camera the session uses.
package com.google.ar.core;

public class CameraConfig {
    public enum FacingDirection { FRONT }

    CameraConfig() {
    }
}
