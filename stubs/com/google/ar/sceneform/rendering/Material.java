// Stands in for Sceneform's Material: a compiled material; parameters set on it are not drawn.
package com.google.ar.sceneform.rendering;

import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;

public class Material {
    Material() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setExternalTexture(String name, ExternalTexture texture) {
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
                // Only an empty source fails here, unlike Sceneform, which also rejects data that
                // is not a compiled Filament material.
                if (data == null || !data.hasRemaining()) throw new IllegalArgumentException("Material has no source");
                return new Material();
            });
        }
    }
}
