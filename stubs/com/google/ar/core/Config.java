// Stands in for ARCore's session Config: keeps the image database the session reads.
package com.google.ar.core;

public class Config {
    public enum LightEstimationMode { DISABLED }

    public enum FocusMode { AUTO }

    private AugmentedImageDatabase augmentedImageDatabase;

    public Config(Session session) {
    }

    public Config setAugmentedImageDatabase(AugmentedImageDatabase database) {
        augmentedImageDatabase = database;
        return this;
    }

    public AugmentedImageDatabase getAugmentedImageDatabase() {
        return augmentedImageDatabase;
    }

    /**
     * This and setFocusMode drop their mode here, unlike ARCore's Config, which keeps it for the
     * session.
     */
    public Config setLightEstimationMode(LightEstimationMode mode) {
        return this;
    }

    public Config setFocusMode(FocusMode mode) {
        return this;
    }
}
