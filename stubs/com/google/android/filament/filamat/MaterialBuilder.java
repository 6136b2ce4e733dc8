// Stands in for Filament's filamat MaterialBuilder: a package is the settings and shader text, built
// only between init() and shutdown() and only with a shader.
package com.google.android.filament.filamat;

import com.google.android.filament.Engine;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class MaterialBuilder {
    private static boolean initialized;
    private final Map<String, String> settings = new LinkedHashMap<>();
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

    private MaterialBuilder set(String key, Object value) {
        settings.put(key, String.valueOf(value));
        return this;
    }

    public MaterialBuilder platform(Platform platform) { return set("platform", platform); }

    public MaterialBuilder name(String name) { return set("name", name); }

    public MaterialBuilder require(VertexAttribute attribute) { return set("require." + attribute, true); }

    public MaterialBuilder shading(Shading shading) { return set("shading", shading); }

    public MaterialBuilder specularAmbientOcclusion(SpecularAmbientOcclusion mode) { return set("specularAmbientOcclusion", mode); }

    public MaterialBuilder doubleSided(boolean doubleSided) { return set("doubleSided", doubleSided); }

    public MaterialBuilder blending(BlendingMode mode) { return set("blending", mode); }

    public MaterialBuilder postLightingBlending(BlendingMode mode) { return set("postLightingBlending", mode); }

    public MaterialBuilder samplerParameter(SamplerType type, SamplerFormat format, ParameterPrecision precision, String name) {
        return set("sampler." + name, type + " " + format + " " + precision);
    }

    public MaterialBuilder optimization(Optimization optimization) { return set("optimization", optimization); }

    public MaterialBuilder material(String code) {
        material = code;
        return this;
    }

    public MaterialPackage build(Engine engine) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : settings.entrySet()) text.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
        text.append(material);
        boolean valid;
        synchronized (MaterialBuilder.class) {
            valid = initialized && material != null && !material.isEmpty();
        }
        return new MaterialPackage(ByteBuffer.wrap(text.toString().getBytes(StandardCharsets.UTF_8)), valid);
    }
}
