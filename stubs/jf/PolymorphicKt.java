// Stands in for kotlinx-serialization's decodeSerializableValuePolymorphic.
package jf;

import ff.StreamingJsonDecoder;

import kotlinx.serialization.DeserializationStrategy;

public final class PolymorphicKt {
    public static Object decodeSerializableValuePolymorphic(StreamingJsonDecoder decoder, DeserializationStrategy deserializer) {
        // No type discriminator is read, unlike kotlinx-serialization's version.
        return decoder.decodeSerializableValue(deserializer);
    }
}
