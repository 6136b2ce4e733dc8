/*
 * Implements the element-level read and write calls of a serialization coder on top of abstract
 * single-value calls, and also serves as a metadata decoder. Writing an element always pushes a
 * tag first, but reading an element never does: a read checks the descriptor and returns the next
 * value from the stream, and its index plays no part in the result. Several calls cast this to
 * StreamingJsonEncoder or StreamingJsonDecoder and use its forceQuoting, composer or lexer fields,
 * so they depend on the concrete subclass. Metadata decoding checks the input buffer and then
 * passes its data to createBufferDecoder.
 */
package codec.encoding;

import android.graphics.Path;
import android.graphics.Typeface;

import df.h1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

import ff.StreamingJsonDecoder;
import ff.StreamingJsonEncoder;

import jf.PolymorphicKt;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Shared base of the encoders and decoders. Each element call checks its descriptor, marks the element
 * with {@link #pushTag} when encoding and then hands the value to the matching single-value call.
 */
public abstract class AbstractTaggedCoder implements Decoder, CompositeDecoder, Encoder, CompositeEncoder, MetadataDecoder {
    /**
     * Both constructors have empty bodies; the one taking a DefaultConstructorMarker ignores its
     * argument.
     */
    public AbstractTaggedCoder() {
    }

    /**
     * Example: with forceQuoting set, the value 42 goes out as encodeString("42"); with it clear,
     * writeLong(42) writes the number itself.
     */
    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // The tag is pushed before anything is written, the same order every encode...Element call
        // here follows.
        pushTag(descriptor, index);
        // Fails with ClassCastException if this coder is not a StreamingJsonEncoder.
        StreamingJsonEncoder encoder = (StreamingJsonEncoder) this;
        // While the encoder's flag is set, longs are written as strings
        if (encoder.forceQuoting) {
            encoder.encodeString(String.valueOf(value));
        } else {
            // When the flag is clear, the long is passed unchanged to the composer's writer.
            encoder.composer.writer.writeLong(value);
        }
    }

    /**
     * Both descriptor and deserializer are null-checked, but only deserializer takes part in the
     * read, which decodes whatever comes next in the stream.
     */
    @Override
    public Object decodeSerializableElement(
            SerialDescriptor descriptor,
            int index,
            DeserializationStrategy deserializer,
            Object previousValue) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // index and previousValue are unused, and reading goes through a cast to StreamingJsonDecoder.
        return PolymorphicKt.decodeSerializableValuePolymorphic((StreamingJsonDecoder) this, deserializer);
    }

    /**
     * Returns the Metadata built by createBufferDecoder, or null for decode-only buffers.
     */
    @Override
    public Metadata decode(MetadataInputBuffer buffer) {
        ByteBuffer byteBuffer = buffer.data;
        // Throws NullPointerException when the buffer holds no ByteBuffer in data.
        Objects.requireNonNull(byteBuffer);
        // Assertions.checkArgument throws IllegalArgumentException unless the data starts at
        // position 0 and sits on an accessible array at offset 0. These checks run before the
        // decode-only test, so a bad buffer fails even when no decoder would be created.
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        // When buffer.isDecodeOnly() is true, no decoder is created and null is returned.
        return buffer.isDecodeOnly() ? null : this.createBufferDecoder(buffer, byteBuffer);
    }

    /**
     * Returns null without reading a value when decodeNotNullMark reports false; otherwise it
     * decodes through the polymorphic path with h1_2.a as the strategy, whatever the descriptor
     * and previousValue are.
     */
    @Override
    public Object decodeNullableSerializableElement(
            SerialDescriptor descriptor,
            Object previousValue) {
        h1_2 deserializer = h1_2.a;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Throws NullPointerException when h1_2.b is null; this runs before the not-null mark is
        // read, so it can fail even for a null element.
        Objects.requireNonNull(h1_2.b);
        return this.decodeNotNullMark() ? PolymorphicKt.decodeSerializableValuePolymorphic((StreamingJsonDecoder) this, deserializer) : null;
    }

    public AbstractTaggedCoder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /**
     * Static form that forwards to the selectPolymorphicSerializer of the coder passed as
     * className.
     */
    public static KSerializer selectPolymorphicSerializerDefault(AbstractTaggedCoder className,
                                                            kotlin.reflect.KClass baseClass, List openClass,
                                                            int substitute, Object value) {
        // openClass, substitute and value are unused, and the list argument is always the empty list.
        return className.selectPolymorphicSerializer(baseClass, kotlin.collections.EmptyList.INSTANCE);
    }

    /**
     * The char is written as a one-character string, e.g. 'x' becomes encodeString("x"), rather
     * than through a separate char write.
     */
    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        ((StreamingJsonEncoder) this).encodeString(String.valueOf(value));
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeDouble(value);
    }

    /**
     * index is not read; the result is simply the next decodeShort value, so elements come back in
     * stream order whatever index is passed.
     */
    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeShort();
    }

    /**
     * Same pattern as decodeShortElement: the descriptor is null-checked and the index ignored.
     */
    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeDouble();
    }

    /**
     * Writes nothing in this class, so a null reaching this coder produces no output unless a
     * subclass overrides it.
     */
    @Override
    public void encodeNull() {
    }

    @Override
    public abstract String decodeString();

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeChar();
    }

    /**
     * decodeNullableSerializableElement relies on this: false there means the element is null and
     * nothing further is decoded for it.
     */
    @Override
    public abstract boolean decodeNotNullMark();

    /**
     * No-op here; the class keeps no state of its own to skip over.
     */
    @Override
    public void skipPending() {
    }

    @Override
    public abstract void encodeInt(int value);

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Unlike the primitive elements, the string value is also passed to checkNotNullParameter.
        Intrinsics.checkNotNullParameter(value, "value");
        this.pushTag(descriptor, index);
        this.encodeString(value);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeFloat(value);
    }

    @Override
    public abstract byte decodeByte();

    /**
     * value is not null-checked here; after the tag is pushed it goes to encodeSerializableValue
     * as given, so nulls reach the serializer.
     */
    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index,
                                          SerializationStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.pushTag(descriptor, index);
        this.encodeSerializableValue(serializer, value);
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeString();
    }

    @Override
    public abstract short decodeShort();

    @Override
    public abstract float decodeFloat();

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeByte(value);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeInt();
    }

    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Delegates through a cast to StreamingJsonEncoder and fails with ClassCastException for other subclasses.
        return ((StreamingJsonEncoder) this).beginTaggedStructure(descriptor);
    }

    @Override
    public abstract void encodeString(String value);

    @Override
    public abstract double decodeDouble();

    @Override
    public abstract boolean decodeBoolean();

    public abstract void writeDescriptor(CallableMemberDescriptor descriptor);

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeBoolean(value);
    }

    /**
     * Called by decode only for buffers that pass the position, array and offset checks and are
     * not decode-only, with buffer.data as the second argument.
     */
    public abstract Metadata createBufferDecoder(MetadataInputBuffer input, ByteBuffer buffer);

    @Override
    public abstract char decodeChar();

    public abstract void writeContext(gf.d_2 context);

    @Override
    public abstract void encodeSerializableValue(SerializationStrategy serializer,
                                                 Object element);

    /**
     * Called by every encode...Element method before its value is written; the decode...Element
     * methods never call it.
     */
    public abstract void pushTag(SerialDescriptor descriptor, int index);

    @Override
    public abstract void encodeDouble(double value);

    /**
     * selectPolymorphicSerializerDefault calls this with the empty list as the second argument.
     */
    public abstract KSerializer selectPolymorphicSerializer(kotlin.reflect.KClass className, List baseClass);

    @Override
    public abstract void encodeShort(short value);

    public abstract Path createPath(float x, float y, float width, float height);

    @Override
    public void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeInt(value);
    }

    public abstract DeserializationStrategy findDeserializer(kotlin.reflect.KClass str, String annotation);

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeFloat();
    }

    public abstract SerializationStrategy findSerializer(kotlin.reflect.KClass baseClass, Object value);

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeBoolean();
    }

    public abstract void linkMembers(CallableMemberDescriptor member, CallableMemberDescriptor members);

    @Override
    public abstract void encodeByte(byte value);

    public abstract void encodeEnumIndex(int index);

    @Override
    public abstract void encodeBoolean(boolean value);

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeByte();
    }

    public abstract ne.i_2 wrapInput(ne.i_2 stream);

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeShort(value);
    }

    public abstract ne.i_2 wrapOutput(ne.i_2 stream);

    @Override
    public abstract void encodeFloat(float value);

    /**
     * Replaces the overridden descriptors of member with members through setOverriddenDescriptors;
     * nothing is returned.
     */
    public void attachMembers(CallableMemberDescriptor member,
                              Collection members) {
        Intrinsics.checkNotNullParameter(member, "member");
        // Only member is passed to checkNotNullParameter, and members goes on to setOverriddenDescriptors as given.
        member.setOverriddenDescriptors(members);
    }

    /**
     * The value returned is the lexer's numeric literal taken as a long, so this read does not
     * pass through any decodeLong override.
     */
    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Unlike the other element reads, this reads through the StreamingJsonDecoder cast and its lexer rather
        // than through decodeLong.
        return ((StreamingJsonDecoder) this).lexer.consumeNumericLiteral();
    }

    @Override
    public abstract int decodeInt();

}
