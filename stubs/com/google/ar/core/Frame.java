// Stands in for ARCore's Frame: what one session update saw.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Frame {
    private final Camera camera;
    private final List<Trackable> updated;
    private final List<Plane> planes;

    Frame(Pose cameraPose, List<Trackable> updated, List<Plane> planes) {
        this.camera = new Camera(cameraPose);
        this.updated = updated;
        this.planes = planes;
    }

    public Camera getCamera() {
        return camera;
    }

    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Trackable t : updated) if (type.isInstance(t)) result.add(type.cast(t));
        return result;
    }

    /** Every tracked plane is hit, at its centre. */
    public List<HitResult> hitTest(float x, float y) {
        // The screen point is ignored here, unlike ARCore, which casts a ray through it and
        // returns the hits sorted by distance.
        List<HitResult> hits = new ArrayList<>();
        for (Plane plane : planes) {
            if (plane.getTrackingState() == TrackingState.TRACKING) hits.add(new HitResult(plane, plane.getCenterPose()));
        }
        return hits;
    }
}
