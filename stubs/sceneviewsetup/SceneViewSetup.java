// Stands in for the Sceneform view set-up helper: the presets are rendering options, and nothing renders here.
package sceneviewsetup;

import com.google.ar.sceneform.ArSceneView;

import sceneviewoptions.SceneViewPreset;

public final class SceneViewSetup {
    public static void apply(ArSceneView view, SceneViewPreset preset) {
    }
}
