// Stands in for Sceneform's TransformableNode: a node the transformation system may move.
package ar;

import com.google.ar.sceneform.Node;
import ux.TransformationSystem;

public class TransformableSceneNode extends Node {
    public TransformableSceneNode(TransformationSystem transformationSystem) {
    }
}
