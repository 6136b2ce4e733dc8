// Stands in for ARCore's Trackable: something the session tracks, whose state a run sets.
package com.google.ar.core;

public abstract class Trackable {
    private TrackingState state;
    boolean changed = true;

    Trackable(TrackingState state) {
        this.state = state;
    }

    public synchronized TrackingState getTrackingState() {
        return state;
    }

    /** For a run: what the camera now makes of this trackable; it is reported on the next frame. */
    public synchronized void setTrackingState(TrackingState state) {
        this.state = state;
        changed = true;
    }

    /** Reported in a frame while tracked, and once after each change. */
    synchronized boolean takeUpdate() {
        boolean updated = changed || state == TrackingState.TRACKING;
        changed = false;
        return updated;
    }
}
