// Stands in for Sceneform's RenderableInstance: a node's copy of a renderable with its own materials.
package com.google.ar.sceneform.rendering;

import java.util.ArrayList;
import java.util.List;

public class k0_2 {
    /** The materials, one per submesh. */
    public final List<Material> k;

    public k0_2(Renderable renderable) {
        this.k = new ArrayList<>(renderable.materials);
    }

    /** setMaterial: the first submesh's material. */
    public void d(Material material) {
        if (k.isEmpty()) k.add(material);
        else k.set(0, material);
    }
}
