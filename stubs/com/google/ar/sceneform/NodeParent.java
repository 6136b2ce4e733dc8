// Stands in for Sceneform's NodeParent: what nodes hang from (the scene or another node).
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NodeParent {
    final List<Node> children = new CopyOnWriteArrayList<>();

    /**
     * There is no cycle check here, unlike Sceneform, which refuses to make a node a child of
     * itself or of its descendants.
     */
    public void addChild(Node child) {
        child.setParent(this);
    }

    abstract Scene sceneOf();

    Vector3 worldPosition() {
        return new Vector3();
    }

    Quaternion worldRotation() {
        return new Quaternion();
    }

    Vector3 worldScale() {
        return new Vector3(1, 1, 1);
    }
}
