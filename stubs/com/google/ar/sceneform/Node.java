// Stands in for Sceneform's Node: keeps its parent, renderable and transform (local, world derived).
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.RenderableInstance;

public class Node extends NodeParent {
    /** The scene this node is in, or null. */
    private Scene scene;
    private NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Vector3 localScale = new Vector3(1, 1, 1);

    public void setParent(NodeParent newParent) {
        if (parent != null) parent.children.remove(this);
        parent = newParent;
        if (parent != null) parent.children.add(this);
        setScene(parent == null ? null : parent.sceneOf());
    }

    private void setScene(Scene scene) {
        this.scene = scene;
        for (Node child : children) child.setScene(scene);
    }

    public Scene getScene() {
        return scene;
    }

    @Override
    Scene sceneOf() {
        return scene;
    }

    /** Returns the instance drawn for renderable, or null when cleared. */
    public RenderableInstance setRenderable(Renderable renderable) {
        // The renderable is not kept on the node and nothing is drawn, unlike Sceneform's Node,
        // which holds it and renders it.
        return renderable == null ? null : new RenderableInstance(renderable);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
    }

    public void setScale(Vector3 scale) {
        localScale = new Vector3(scale);
    }

    public Vector3 getScale() {
        return new Vector3(localScale);
    }

    private NodeParent parentOrRoot() {
        return parent != null ? parent : ROOT;
    }

    public Vector3 getWorldPosition() {
        return worldPosition();
    }

    public Quaternion getWorldRotation() {
        return worldRotation();
    }

    public void setWorldPosition(Vector3 position) {
        NodeParent p = parentOrRoot();
        Vector3 local = p.worldRotation().inverted().rotateVector(Vector3.subtract(position, p.worldPosition()));
        Vector3 scale = p.worldScale();
        localPosition = new Vector3(local.x / scale.x, local.y / scale.y, local.z / scale.z);
    }

    public void setWorldRotation(Quaternion rotation) {
        localRotation = Quaternion.multiply(parentOrRoot().worldRotation().inverted(), rotation);
    }

    @Override
    Vector3 worldPosition() {
        NodeParent p = parentOrRoot();
        Vector3 scale = p.worldScale();
        Vector3 scaled = new Vector3(localPosition.x * scale.x, localPosition.y * scale.y, localPosition.z * scale.z);
        return Vector3.add(p.worldPosition(), p.worldRotation().rotateVector(scaled));
    }

    @Override
    Quaternion worldRotation() {
        return Quaternion.multiply(parentOrRoot().worldRotation(), localRotation);
    }

    @Override
    Vector3 worldScale() {
        Vector3 scale = parentOrRoot().worldScale();
        return new Vector3(scale.x * localScale.x, scale.y * localScale.y, scale.z * localScale.z);
    }

    private static final NodeParent ROOT = new NodeParent() {
        @Override
        Scene sceneOf() {
            return null;
        }
    };
}
