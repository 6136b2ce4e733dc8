// Stands in for Filament's filamat MaterialBuilder: packages the shader text, valid only between init() and shutdown().
package com.google.android.filament.filamat;

import com.google.android.filament.Engine;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class MaterialBuilder {
    private static boolean initialized;
    private String material;

    public enum Platform { MOBILE }

    public enum VertexAttribute { UV0 }

    public enum Shading { UNLIT }

    public enum SpecularAmbientOcclusion { NONE }

    public enum BlendingMode { OPAQUE, TRANSPARENT }

    public enum SamplerType { SAMPLER_EXTERNAL }

    public enum SamplerFormat { FLOAT }

    public enum ParameterPrecision { DEFAULT }

    public enum Optimization { NONE }

    public static synchronized void init() {
        initialized = true;
    }

    public static synchronized void shutdown() {
        initialized = false;
    }

    /**
     * This and the setters below ignore their argument; filamat records each into the material.
     */
    public MaterialBuilder platform(Platform platform) { return this; }

    public MaterialBuilder name(String name) { return this; }

    public MaterialBuilder require(VertexAttribute attribute) { return this; }

    public MaterialBuilder shading(Shading shading) { return this; }

    public MaterialBuilder specularAmbientOcclusion(SpecularAmbientOcclusion mode) { return this; }

    public MaterialBuilder doubleSided(boolean doubleSided) { return this; }

    public MaterialBuilder blending(BlendingMode mode) { return this; }

    public MaterialBuilder postLightingBlending(BlendingMode mode) { return this; }

    public MaterialBuilder samplerParameter(SamplerType type, SamplerFormat format, ParameterPrecision precision, String name) {
        return this;
    }

    public MaterialBuilder optimization(Optimization optimization) { return this; }

    public MaterialBuilder material(String code) {
        material = code;
        return this;
    }

    public MaterialPackage build(Engine engine) {
        boolean valid;
        synchronized (MaterialBuilder.class) {
            valid = initialized && material != null && !material.isEmpty();
        }
        // The buffer holds the raw shader text as UTF-8, not a compiled material; validity
        // reflects only init() and non-empty text, with no shader compile.
        return new MaterialPackage(ByteBuffer.wrap(String.valueOf(material).getBytes(StandardCharsets.UTF_8)), valid);
    }
}
