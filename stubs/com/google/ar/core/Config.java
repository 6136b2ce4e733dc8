// Stands in for ARCore's session Config: keeps the settings the code makes.
package com.google.ar.core;

public class Config {
    public enum LightEstimationMode { DISABLED, AMBIENT_INTENSITY }

    public enum FocusMode { FIXED, AUTO }

    private AugmentedImageDatabase augmentedImageDatabase;
    private LightEstimationMode lightEstimationMode = LightEstimationMode.AMBIENT_INTENSITY;
    private FocusMode focusMode = FocusMode.FIXED;

    public Config(Session session) {
    }

    public Config setAugmentedImageDatabase(AugmentedImageDatabase database) {
        augmentedImageDatabase = database;
        return this;
    }

    public AugmentedImageDatabase getAugmentedImageDatabase() {
        return augmentedImageDatabase;
    }

    public Config setLightEstimationMode(LightEstimationMode mode) {
        lightEstimationMode = mode;
        return this;
    }

    public Config setFocusMode(FocusMode mode) {
        focusMode = mode;
        return this;
    }
}
