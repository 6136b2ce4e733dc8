// Stands in for Sceneform's RenderableInstance: a node's copy of a renderable with its own materials.
package com.google.ar.sceneform.rendering;

import java.util.ArrayList;
import java.util.List;

public class RenderableInstance {
    /** The materials, one per submesh. */
    public final List<Material> materialBindings;

    public RenderableInstance(Renderable renderable) {
        this.materialBindings = new ArrayList<>(renderable.materialBindings);
    }

    /** The first submesh's material. */
    public void setMaterial(Material material) {
        if (materialBindings.isEmpty()) materialBindings.add(material);
        else materialBindings.set(0, material);
    }
}
