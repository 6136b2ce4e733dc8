// Stands in for Sceneform's Scene: the root of the node tree, with its camera and update listeners.
package com.google.ar.sceneform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scene extends NodeParent {
    /** The update listeners, told on every frame. */
    public final List<OnUpdateListener> onUpdateListeners = new CopyOnWriteArrayList<>();
    private final Camera camera;

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public Scene(ArSceneView view) {
        camera = new Camera(view);
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    Scene sceneOf() {
        return this;
    }

    public void removeChild(Node child) {
        if (children.contains(child)) child.setParent(null);
    }
}
