// Stands in for Sceneform's TransformableNode: a node the transformation system may move.
package ar;

import sceneform.Node;
import ux.TransformationSystem;

public class TransformableSceneNode extends Node {
    public TransformableSceneNode(TransformationSystem transformationSystem) {
    }
}
