// Stands in for Sceneform's EngineInstance: holds the one Filament engine.
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Engine;

public class EngineInstance {
    private static final EngineInstance INSTANCE = new EngineInstance();
    /** The engine. */
    public final Engine a = new Engine();

    /** getEngine(). */
    public static EngineInstance a() {
        return INSTANCE;
    }
}
