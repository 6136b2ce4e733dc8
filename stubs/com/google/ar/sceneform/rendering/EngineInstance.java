// Stands in for Sceneform's EngineInstance: holds the one Filament engine.
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Engine;

public class EngineInstance {
    private static final EngineInstance INSTANCE = new EngineInstance();
    private final Engine filamentEngine = new Engine();

    public static EngineInstance getEngine() {
        return INSTANCE;
    }

    public Engine getFilamentEngine() {
        return filamentEngine;
    }
}
