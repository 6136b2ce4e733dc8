package codec.encoding;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Writes single values and opens composite structures for writing.
 */
public interface Encoder {

    void encodeInt(int value);

    /**
     * The base coder's implementation writes nothing.
     */
    void encodeNull();

    void encodeInlineElement(SerialDescriptor descriptor, int index);

    void encodeChar(char value);

    void encodeLong(long value);

    AbstractTaggedCoder getTaggedCoder();

    /**
     * In the base coder, beginStructure delegates here through a cast to StreamingJsonEncoder.
     */
    CompositeEncoder beginTaggedStructure(SerialDescriptor descriptor);

    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    void encodeString(String value);

    void flush();

    <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value);

    void encodeDouble(double value);

    void encodeShort(short value);

    void encodeByte(byte value);

    void encodeBoolean(boolean value);

    void encodeFloat(float value);

}
