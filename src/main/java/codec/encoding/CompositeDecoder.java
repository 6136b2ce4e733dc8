/*
 * Declares per-element reads of a composite value, each taking the structure's descriptor and an
 * element index. It also declares structure control: decodeElementIndex, skipPending, endStructure
 * and access to the underlying tagged coder.
 */
package codec.encoding;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads the elements of a composite structure, each addressed by its descriptor and element index.
 */
public interface CompositeDecoder {
    short decodeShortElement(SerialDescriptor descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    char decodeCharElement(SerialDescriptor descriptor, int index);

    /**
     * AbstractTaggedCoder implements this as a no-op.
     */
    void skipPending();

    int decodeElementIndex(SerialDescriptor descriptor);

    <T> T decodeSerializableElement(SerialDescriptor descriptor,
                                    int index,
                                    DeserializationStrategy<T> deserializer,
                                    T previousValue);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    AbstractTaggedCoder getTaggedCoder();

    void endStructure(SerialDescriptor descriptor);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    /**
     * In AbstractTaggedCoder the second argument is not used, and the result is null whenever
     * decodeNotNullMark returns false.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, Object fromIndex);
}
