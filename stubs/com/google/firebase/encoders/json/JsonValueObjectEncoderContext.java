// Stands in for Firebase encoders' JsonValueObjectEncoderContext: writes a value as JSON (here through Gson).
package com.google.firebase.encoders.json;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;

public class JsonValueObjectEncoderContext {
    public final Writer jsonWriter;
    private final JsonWriter out;
    private final Gson gson;

    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = writer;
        this.out = new JsonWriter(writer);
        // The given encoders and fallback are ignored and Gson's reflection writes every value,
        // unlike Firebase, which uses the registered encoders.
        this.gson = ignoreNullValues ? new Gson() : new com.google.gson.GsonBuilder().serializeNulls().create();
    }

    public JsonValueObjectEncoderContext write(Object value) throws EncodingException, IOException {
        try {
            gson.toJson(value, value == null ? Object.class : value.getClass(), out);
        } catch (RuntimeException e) {
            throw new EncodingException(e.getMessage());
        }
        return this;
    }

    public void finish() throws IOException {
        out.flush();
    }
}
