// Stands in for Sceneform's Scene: the root of the node tree, with its camera and update listeners.
package sceneform;

import com.google.ar.sceneform.ArSceneView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scene extends NodeParent {
    /** The update listeners, told on every frame. */
    public final List<OnUpdateListener> j = new CopyOnWriteArrayList<>();
    /** The camera. */
    public final Camera g;

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public Scene(ArSceneView view) {
        g = new Camera(view);
    }

    @Override
    Scene sceneOf() {
        return this;
    }

    /** removeChild. */
    public void g(Node child) {
        if (children.contains(child)) child.setParent(null);
    }
}
