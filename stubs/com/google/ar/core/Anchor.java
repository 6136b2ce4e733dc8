// Stands in for ARCore's Anchor: a fixed pose.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    /**
     * Does nothing here, unlike ARCore, where detach stops tracking the anchor.
     */
    public void detach() {
    }
}
