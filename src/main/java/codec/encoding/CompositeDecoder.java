package codec.encoding;

import af.a_2;

import bf.e_2;

/**
 * Reads the elements of a composite structure, each addressed by its descriptor and element index.
 */
public interface CompositeDecoder {
    /**
     * In the base coder, element reads ignore index and return the next single value of the
     * matching type.
     */
    short decodeShortElement(e_2 descriptor, int index);

    double decodeDoubleElement(e_2 descriptor, int index);

    char decodeCharElement(e_2 descriptor, int index);

    void skipPending();

    int decodeElementIndex(e_2 descriptor);

    <T> T decodeSerializableElement(e_2 descriptor,
                                    int index,
                                    a_2<T> deserializer,
                                    T previousValue);

    String decodeStringElement(e_2 descriptor, int index);

    AbstractTaggedCoder getTaggedCoder();

    void endStructure(e_2 descriptor);

    int decodeIntElement(e_2 descriptor, int index);

    float decodeFloatElement(e_2 descriptor, int index);

    boolean decodeBooleanElement(e_2 descriptor, int index);

    byte decodeByteElement(e_2 descriptor, int index);

    long decodeLongElement(e_2 descriptor, int index);

    /**
     * Unlike the other element reads it takes no index, and the base coder returns null when
     * decodeNotNullMark is false.
     */
    Object decodeNullableSerializableElement(e_2 descriptor, Object fromIndex);
}
