// Stands in for a kotlinx-serialization internal object serializer: its instance and descriptor.
package df;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;

public final class h1_2 implements DeserializationStrategy<Object> {
    public static final h1_2 a = new h1_2();
    public static final SerialDescriptor b = SerialDescriptorsKt.PrimitiveSerialDescriptor("df.h1_2", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return b;
    }

    /** Nothing decodes with the stand-in. */
    @Override
    public Object deserialize(Decoder decoder) {
        throw new UnsupportedOperationException();
    }
}
