package codec.encoding;

import af.a_2;

import bf.e_2;

/**
 * Reads single values and opens composite structures for reading.
 */
public interface Decoder {

    int decodeInt();

    void resetDecoder();

    /**
     * The base coder reads a nullable element only when this returns true and otherwise yields
     * null.
     */
    boolean decodeNotNullMark();

    <T> T decodeSerializableValue(a_2<T> deserializer);

    String decodeString();

    long decodeLong();

    byte decodeByte();

    short decodeShort();

    CompositeDecoder beginDecoding(e_2 descriptor);

    int decodeEnum(e_2 enumDescriptor);

    float decodeFloat();

    double decodeDouble();

    boolean decodeBoolean();

    char decodeChar();

}
