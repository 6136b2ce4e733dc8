// Stands in for Sceneform's Material: a compiled material and the parameters set on it.
package com.google.ar.sceneform.rendering;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class Material {
    final ByteBuffer source;
    final Map<String, h_2> externalTextures = new HashMap<>();

    Material(ByteBuffer source) {
        this.source = source;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** setExternalTexture. */
    public void e(String name, h_2 texture) {
        externalTextures.put(name, texture);
    }

    public static final class Builder {
        private ByteBuffer source;

        public Builder setSource(ByteBuffer source) {
            this.source = source;
            return this;
        }

        public CompletableFuture<Material> build() {
            ByteBuffer data = source;
            return Renderable.load(() -> {
                if (data == null || !data.hasRemaining()) throw new IllegalArgumentException("Material has no source");
                return new Material(data.duplicate());
            });
        }
    }
}
