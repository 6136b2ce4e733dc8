// Stands in for ARCore's Session: a still camera tracking its database's images and given planes as a run sets them.
package com.google.ar.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Session {
    final List<Plane> planes = new CopyOnWriteArrayList<>();
    private Config config;

    public Session(Context context) {
        config = new Config(this);
    }

    public void configure(Config config) {
        this.config = config;
    }

    public void resume() {
    }

    public void pause() {
    }

    /** The next frame: tracked trackables and those whose state changed since the last frame. */
    public Frame update() {
        List<Trackable> all = new ArrayList<>(planes);
        AugmentedImageDatabase database = config.getAugmentedImageDatabase();
        if (database != null) all.addAll(0, database.images);
        List<Trackable> updated = new ArrayList<>();
        for (Trackable t : all) if (t.takeUpdate()) updated.add(t);
        // The camera always sits at the identity pose here, unlike ARCore, which reports the
        // device's tracked pose.
        return new Frame(Pose.IDENTITY, updated, planes);
    }

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }

    public List<CameraConfig> getSupportedCameraConfigs(CameraConfigFilter filter) {
        List<CameraConfig> configs = new ArrayList<>();
        configs.add(new CameraConfig());
        return configs;
    }

    public void setCameraConfig(CameraConfig cameraConfig) {
    }
}
