// Stands in for ARCore's AugmentedImage: an image of the database, tracked as a run sets it.
package com.google.ar.core;

public class AugmentedImage extends Trackable {
    public enum TrackingMethod { NOT_TRACKING, FULL_TRACKING, LAST_KNOWN_POSE }

    private final String name;
    private final float extentX;
    private TrackingMethod method = TrackingMethod.NOT_TRACKING;

    AugmentedImage(String name, float widthInMeters) {
        super(TrackingState.PAUSED);
        this.name = name;
        this.extentX = widthInMeters;
        changed = false;
    }

    /** For a run: the image is seen (FULL_TRACKING), out of view (LAST_KNOWN_POSE) or lost. */
    public synchronized void setTracking(TrackingState state, TrackingMethod method) {
        this.method = method;
        setTrackingState(state);
    }

    public synchronized TrackingMethod getTrackingMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public Pose getCenterPose() {
        // Always the identity pose here, unlike ARCore, which gives the centre of the detected
        // image in world space.
        return Pose.IDENTITY;
    }

    public float getExtentX() {
        return extentX;
    }

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }
}
