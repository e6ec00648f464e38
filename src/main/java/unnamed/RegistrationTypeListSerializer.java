/*
 * Serializes a list of registration types. write encodes the value as a list of RegistrationType,
 * while deserialize also accepts a flag in place of a list. The same element serializer is used in
 * both directions.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.List;

public final class RegistrationTypeListSerializer implements ValueFormat {
    public static final RegistrationTypeListSerializer INSTANCE = new RegistrationTypeListSerializer();

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        // The descriptor reports a primitive kind under a serializer name, even though write
        // encodes a list.
        return Descriptors.primitive("com.syvinor.uwcore.ktx.FalseToRegistrationTypeSerializer", SerialKinds.primitiveKind);
    }

    @Override
    public void write(ValueEncoder encoder, Object value) {
        List list = (List) value;
        encoder.encodeSerializable(new ListSerializer(UWAppEvent.Passport.RegistrationType.Companion.serializer(), 0), list);
    }

    // A value that decodes as a flag, or that fails to decode as a list, becomes an empty list.
    @Override
    public List deserialize(ValueDecoder decoder) {
        try {
            // The flag's value is ignored, so true and false alike give an empty list.
            decoder.decodeFlag();
            return EmptyItems.INSTANCE;
        } catch (Exception unused) {
            try {
                return (List) decoder.decodeSerializable(new ListSerializer(UWAppEvent.Passport.RegistrationType.Companion.serializer(), 0));
            } catch (Exception unused2) {
                return EmptyItems.INSTANCE;
            }
        }
    }
}
