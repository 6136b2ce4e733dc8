package codec.encoding;

import af.i_2;

import bf.e_2;

/**
 * Writes single values and opens composite structures for writing.
 */
public interface Encoder {

    void encodeInt(int value);

    /**
     * The base coder's implementation writes nothing.
     */
    void encodeNull();

    void encodeInlineElement(e_2 descriptor, int index);

    void encodeChar(char value);

    void encodeLong(long value);

    AbstractTaggedCoder getTaggedCoder();

    /**
     * In the base coder, beginStructure delegates here through a cast to t_2.
     */
    CompositeEncoder beginTaggedStructure(e_2 descriptor);

    CompositeEncoder beginStructure(e_2 descriptor);

    void encodeString(String value);

    void flush();

    <T> void encodeSerializableValue(i_2<? super T> serializer, T value);

    void encodeDouble(double value);

    void encodeShort(short value);

    void encodeByte(byte value);

    void encodeBoolean(boolean value);

    void encodeFloat(float value);

}
