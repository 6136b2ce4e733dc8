// Stands in for Sceneform's TransformableNode: a node the transformation system may move.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
    /**
     * The system is ignored; Sceneform's constructor attaches translation, rotation and scale
     * controllers here.
     */
    public TransformableNode(TransformationSystem transformationSystem) {
    }
}
