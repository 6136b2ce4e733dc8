// Stands in for ARCore's Plane: a detected surface, given to the session by a run.
package com.google.ar.core;

public class Plane extends Trackable {
    private final Pose centerPose;

    /** A tracked plane at centerPose, found by session from now on. */
    public Plane(Session session, Pose centerPose) {
        super(TrackingState.TRACKING);
        this.centerPose = centerPose;
        session.planes.add(this);
    }

    public Pose getCenterPose() {
        return centerPose;
    }
}
