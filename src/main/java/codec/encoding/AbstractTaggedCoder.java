package codec.encoding;

import af.i_2;

import android.graphics.Path;
import android.graphics.Typeface;

import bf.e_2;

import df.h1_2;

import kotlin.jvm.internal.Intrinsics;

import ff.s_2;
import ff.t_2;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Shared base of the encoders and decoders. Each element call checks its descriptor, marks the element
 * with {@link #pushTag} when encoding and then hands the value to the matching single-value call.
 */
public abstract class AbstractTaggedCoder implements Decoder, CompositeDecoder, Encoder, CompositeEncoder, w3.b_2 {
    public AbstractTaggedCoder() {
    }

    @Override
    public void encodeLongElement(e_2 descriptor, int index, long value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Pushed before the value is written, so the value is recorded under this element's tag.
        pushTag(descriptor, index);
        // Fails with ClassCastException if this coder is not a t_2.
        t_2 encoder = (t_2) this;
        // While the encoder's flag is set, longs are written as strings
        if (encoder.g) {
            encoder.encodeString(String.valueOf(value));
        } else {
            // When the flag is clear, the long is passed unchanged to encoder.a.a.b.
            encoder.a.a.b(value);
        }
    }

    @Override
    public Object decodeSerializableElement(
            e_2 descriptor,
            int index,
            af.a_2 deserializer,
            Object previousValue) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // index and previousValue are unused, and reading goes through a cast to s_2.
        return jf.a_2.d0((s_2) this, deserializer);
    }

    @Override
    public metadata.Metadata m(w3.d_2 buffer) {
        ByteBuffer byteBuffer = buffer.k;
        // Throws NullPointerException when the buffer holds no ByteBuffer in k.
        Objects.requireNonNull(byteBuffer);
        // The condition checked is that reading starts at position zero of an accessible backing
        // array with offset zero.
        media.util.Assertions.b(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        // When buffer.l() is true, no decoder is created and null is returned.
        return buffer.l() ? null : this.createBufferDecoder(buffer, byteBuffer);
    }

    @Override
    public Object decodeNullableSerializableElement(
            e_2 descriptor,
            Object previousValue) {
        h1_2 deserializer = h1_2.a;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Throws NullPointerException if h1_2.b is null, before any input is read.
        Objects.requireNonNull(h1_2.b);
        // When the not-null mark is absent, no value is read and null is returned instead.
        return this.decodeNotNullMark() ? jf.a_2.d0((s_2) this, deserializer) : null;
    }

    /**
     * The marker argument is ignored.
     */
    public AbstractTaggedCoder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static af.b_2 selectPolymorphicSerializerDefault(AbstractTaggedCoder className,
                                                            kotlin.reflect.KClass baseClass, List openClass,
                                                            int substitute, Object value) {
        // openClass, substitute and value are unused, and the list argument is always the empty list.
        return className.selectPolymorphicSerializer(baseClass, kotlin.collections.EmptyList.INSTANCE);
    }

    @Override
    public void encodeCharElement(e_2 descriptor, int index, char value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        ((t_2) this).encodeString(String.valueOf(value));
    }

    @Override
    public void encodeDoubleElement(e_2 descriptor, int index, double value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeDouble(value);
    }

    @Override
    public short decodeShortElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // The index is not used, and the result is the next value read by decodeShort. The other
        // decode element calls follow the same pattern.
        return this.decodeShort();
    }

    @Override
    public double decodeDoubleElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeDouble();
    }

    @Override
    public void encodeNull() {
    }

    @Override
    public abstract String decodeString();

    @Override
    public char decodeCharElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeChar();
    }

    @Override
    public abstract boolean decodeNotNullMark();

    @Override
    public void skipPending() {
    }

    @Override
    public abstract void encodeInt(int value);

    @Override
    public void encodeStringElement(e_2 descriptor, int index, String value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Unlike the primitive elements, the string value is also passed to checkNotNullParameter.
        Intrinsics.checkNotNullParameter(value, "value");
        this.pushTag(descriptor, index);
        this.encodeString(value);
    }

    @Override
    public void encodeFloatElement(e_2 descriptor, int index, float value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeFloat(value);
    }

    @Override
    public abstract byte decodeByte();

    @Override
    public void encodeSerializableElement(e_2 descriptor, int index,
                                          i_2 serializer, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // The tag is pushed before the nested value is encoded, so the nested value sits under
        // this element.
        this.pushTag(descriptor, index);
        this.encodeSerializableValue(serializer, value);
    }

    @Override
    public String decodeStringElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeString();
    }

    @Override
    public abstract short decodeShort();

    @Override
    public abstract float decodeFloat();

    @Override
    public void encodeByteElement(e_2 descriptor, int index, byte value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeByte(value);
    }

    @Override
    public int decodeIntElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeInt();
    }

    @Override
    public CompositeEncoder beginStructure(e_2 descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Delegates through a cast to t_2 and fails with ClassCastException for other subclasses.
        return ((t_2) this).beginTaggedStructure(descriptor);
    }

    @Override
    public abstract void encodeString(String value);

    @Override
    public abstract double decodeDouble();

    @Override
    public abstract boolean decodeBoolean();

    public abstract void writeDescriptor(vc.b_2 descriptor);

    @Override
    public void encodeBooleanElement(e_2 descriptor, int index, boolean value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeBoolean(value);
    }

    public abstract metadata.Metadata createBufferDecoder(w3.d_2 input, ByteBuffer buffer);

    @Override
    public abstract char decodeChar();

    public abstract void writeContext(gf.d_2 context);

    @Override
    public abstract void encodeSerializableValue(i_2 serializer,
                                                 Object element);

    public abstract void pushTag(e_2 descriptor, int index);

    @Override
    public abstract void encodeDouble(double value);

    public abstract af.b_2 selectPolymorphicSerializer(kotlin.reflect.KClass className, List baseClass);

    @Override
    public abstract void encodeShort(short value);

    public abstract Path createPath(float x, float y, float width, float height);

    @Override
    public void encodeIntElement(e_2 descriptor, int index, int value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeInt(value);
    }

    public abstract af.a_2 findDeserializer(kotlin.reflect.KClass str, String annotation);

    @Override
    public float decodeFloatElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeFloat();
    }

    public abstract i_2 findSerializer(kotlin.reflect.KClass baseClass, Object value);

    @Override
    public boolean decodeBooleanElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeBoolean();
    }

    public abstract void linkMembers(vc.b_2 member, vc.b_2 members);

    @Override
    public abstract void encodeByte(byte value);

    public abstract void encodeEnumIndex(int index);

    @Override
    public abstract void encodeBoolean(boolean value);

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    @Override
    public byte decodeByteElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.decodeByte();
    }

    public abstract ne.i_2 wrapInput(ne.i_2 stream);

    @Override
    public void encodeShortElement(e_2 descriptor, int index, short value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.pushTag(descriptor, index);
        this.encodeShort(value);
    }

    public abstract ne.i_2 wrapOutput(ne.i_2 stream);

    @Override
    public abstract void encodeFloat(float value);

    public void attachMembers(vc.b_2 member,
                              Collection members) {
        Intrinsics.checkNotNullParameter(member, "member");
        // Only member is passed to checkNotNullParameter, and members goes on to I0 as given.
        member.I0(members);
    }

    @Override
    public long decodeLongElement(e_2 descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Unlike the other element reads, this reads through the s_2 cast and its field c rather
        // than through decodeLong.
        return ((s_2) this).c.j();
    }

    @Override
    public abstract int decodeInt();

}
