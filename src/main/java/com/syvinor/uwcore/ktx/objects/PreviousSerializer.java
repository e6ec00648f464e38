/*
 * Converts UWAppContent.SourceLineup.Previous objects, which hold one list element named "data",
 * to and from structured form. Writing wraps the model's write$Self$uwcore_ktx in beginStructure
 * and endStructure. Reading accepts only index 0 and takes the list serializer from the model's
 * $childSerializers lazy array. It sets the mask to 1 when data is seen and builds the Previous
 * once the reader returns -1.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.List;

import unnamed.CompositeReader;
import unnamed.CompositeWriter;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.LazyOwner;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;

public final class PreviousSerializer implements GeneratedSerializer {
    /**
     * Assigned before the static block so GeneratedDescriptor receives a non-null owner.
     */
    public static final PreviousSerializer INSTANCE = new PreviousSerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppContent.SourceLineup.Previous", INSTANCE, 1);
        generatedDescriptor.addElement("data", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter encoder, Object value) {
        UWAppContent.SourceLineup.Previous previous = (UWAppContent.SourceLineup.Previous) value;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeWriter output = encoder.beginStructure(serialDesc);
        UWAppContent.SourceLineup.Previous.write$Self$uwcore_ktx(previous, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object read(JsonReader decoder) {
        SerialDescriptor sdesc = getDescriptor();
        CompositeReader reader = decoder.beginStructure(sdesc);
        LazyOwner[] serializers = UWAppContent.SourceLineup.Previous.$childSerializers;
        // one bit per field that was present in the input
        int mask = 0;
        // Stays null if "data" never appears, and the mask then stays 0.
        List data = null;
        boolean reading = true;
        while (reading) {
            int index = reader.decodeElementIndex(sdesc);
            if (index == -1) {
                reading = false;
            } else {
                // With a single element, every index other than 0 or -1 goes to
                // SerializationErrors.unknownField, and read returns null.
                if (index != 0) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                // decodeElement is used instead of decodeNullableElement, so "data" is handled as
                // a non-nullable list.
                data = (List) reader.decodeElement(sdesc, 0, (ItemFormat) serializers[0].getValue(), data);
                // Plain assignment gives the same result as OR-ing in bit 1, because index 0 is
                // the only element.
                mask = 1;
            }
        }
        reader.endStructure(sdesc);
        return new UWAppContent.SourceLineup.Previous(mask, data, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        LazyOwner[] serializers = UWAppContent.SourceLineup.Previous.$childSerializers;
        // The entry is not wrapped with HitTestSourceHelper.getNullSafe, which matches the
        // non-nullable decodeElement call in read.
        return new ItemFormat[]{(ItemFormat) serializers[0].getValue()};
    }

}
