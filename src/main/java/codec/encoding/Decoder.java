/*
 * Declares reads of single primitive, string and serializable values, plus enum indexes, a
 * not-null check and entry into composite structures through beginDecoding.
 */
package codec.encoding;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads single values and opens composite structures for reading.
 */
public interface Decoder {

    int decodeInt();

    void resetDecoder();

    /**
     * AbstractTaggedCoder treats false as a null element and returns null without decoding.
     */
    boolean decodeNotNullMark();

    <T> T decodeSerializableValue(DeserializationStrategy<T> deserializer);

    String decodeString();

    long decodeLong();

    byte decodeByte();

    short decodeShort();

    CompositeDecoder beginDecoding(SerialDescriptor descriptor);

    int decodeEnum(SerialDescriptor enumDescriptor);

    float decodeFloat();

    double decodeDouble();

    boolean decodeBoolean();

    char decodeChar();

}
