// Stands in for kotlinx-serialization's decodeSerializableValuePolymorphic.
package jf;

public final class a_2 {
    public static Object d0(ff.s_2 decoder, af.a_2 deserializer) {
        return decoder.decodeSerializableValue(deserializer);
    }
}
