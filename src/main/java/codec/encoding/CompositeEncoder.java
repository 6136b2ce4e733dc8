/*
 * Declares per-element writes of a composite value, each keyed by descriptor and element index,
 * plus inline values, endStructure and the per-descriptor boolean query
 * shouldEncodeElementDefault.
 */
package codec.encoding;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Writes the elements of a composite structure, each addressed by its descriptor and element index.
 */
public interface CompositeEncoder {
    void encodeCharElement(SerialDescriptor descriptor, int index, char value);

    void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

    /**
     * In AbstractTaggedCoder the long may go out as a quoted string, depending on the
     * StreamingJsonEncoder's forceQuoting flag.
     */
    void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    /**
     * Unlike the element writes, this one takes no element index.
     */
    void encodeInlineValue(SerialDescriptor descriptor, Object value);

    void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

    void endStructure(SerialDescriptor descriptor);

    void encodeByteElement(SerialDescriptor descriptor, int index, byte value);

    <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeIntElement(SerialDescriptor descriptor, int index, int value);

    void encodeShortElement(SerialDescriptor descriptor, int index, short value);

    boolean shouldEncodeElementDefault(SerialDescriptor descriptor);
}
