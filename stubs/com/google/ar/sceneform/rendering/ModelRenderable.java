// Stands in for Sceneform's ModelRenderable: loads a glTF binary model, keeps one material for it.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Object registryId;
        public Context context;
        public Uri sourceUri;
        /** Opens the source. */
        public Callable<InputStream> inputStreamCreator;
        /** The source is a glTF file. */
        public boolean isFilamentGltf;

        public CompletableFuture<ModelRenderable> build() {
            // registryId is not read here, unlike Sceneform, which caches loaded renderables by
            // it.
            Callable<InputStream> source = inputStreamCreator;
            return load(() -> {
                byte[] magic = new byte[4];
                try (InputStream in = source.call()) {
                    // Only the four magic bytes are checked here, unlike Sceneform, which parses
                    // the whole glTF binary and fails on invalid content.
                    if (in.read(magic) != 4 || magic[0] != 'g' || magic[1] != 'l' || magic[2] != 'T' || magic[3] != 'F') {
                        throw new IOException("Not a glTF binary model: " + sourceUri);
                    }
                }
                ModelRenderable model = new ModelRenderable();
                model.materialBindings.add(new Material());
                return model;
            });
        }
    }
}
