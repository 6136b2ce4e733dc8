package codec.encoding;

import af.i_2;

import bf.e_2;

/**
 * Writes the elements of a composite structure, each addressed by its descriptor and element index.
 */
public interface CompositeEncoder {
    /**
     * The base coder pushes the element's tag before writing each value.
     */
    void encodeCharElement(e_2 descriptor, int index, char value);

    void encodeDoubleElement(e_2 descriptor, int index, double value);

    void encodeLongElement(e_2 descriptor, int index, long value);

    void encodeInlineValue(e_2 descriptor, Object value);

    void encodeStringElement(e_2 descriptor, int index, String value);

    void encodeFloatElement(e_2 descriptor, int index, float value);

    void endStructure(e_2 descriptor);

    void encodeByteElement(e_2 descriptor, int index, byte value);

    <T> void encodeSerializableElement(e_2 descriptor, int index, i_2<? super T> serializer, T value);

    void encodeBooleanElement(e_2 descriptor, int index, boolean value);

    void encodeIntElement(e_2 descriptor, int index, int value);

    void encodeShortElement(e_2 descriptor, int index, short value);

    /**
     * It takes no element index, so the answer cannot differ between elements of one descriptor.
     */
    boolean shouldEncodeElementDefault(e_2 descriptor);
}
