/*
 * Converts UWAppContent.SourceLineup objects, which hold one nullable "previous" element, to and
 * from structured form. Writing wraps the model's write$Self$uwcore_ktx in beginStructure and
 * endStructure. Reading accepts only index 0, decodes the nested object with
 * PreviousSerializer.INSTANCE, sets the mask to 1 when that element is seen, and builds the
 * SourceLineup after the reader returns -1.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.CompositeReader;
import unnamed.CompositeWriter;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import unnamed.HitTestSourceHelper;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;

public final class SourceLineupSerializer implements GeneratedSerializer {
    /**
     * Assigned before the static block so the descriptor constructor gets a non-null owner.
     */
    public static final SourceLineupSerializer INSTANCE = new SourceLineupSerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppContent.SourceLineup", INSTANCE, 1);
        generatedDescriptor.addElement("previous", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter encoder, Object value) {
        UWAppContent.SourceLineup lineup = (UWAppContent.SourceLineup) value;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeWriter output = encoder.beginStructure(serialDesc);
        UWAppContent.SourceLineup.write$Self$uwcore_ktx(lineup, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object read(JsonReader decoder) {
        SerialDescriptor sdesc = getDescriptor();
        CompositeReader reader = decoder.beginStructure(sdesc);
        // one bit per field that was present in the input
        int mask = 0;
        // Stays null both when "previous" is absent (mask 0) and when it is decoded as null (mask
        // 1).
        UWAppContent.SourceLineup.Previous previous = null;
        boolean reading = true;
        while (reading) {
            int index = reader.decodeElementIndex(sdesc);
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 or -1 goes to SerializationErrors.unknownField, and read
                // returns null.
                if (index != 0) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                // The nested Previous is read through PreviousSerializer, so its own read loop
                // runs inside this one.
                previous = (UWAppContent.SourceLineup.Previous) reader.decodeNullableElement(sdesc, 0, PreviousSerializer.INSTANCE, previous);
                mask = 1;
            }
        }
        reader.endStructure(sdesc);
        return new UWAppContent.SourceLineup(mask, previous, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        // PreviousSerializer is wrapped with HitTestSourceHelper.getNullSafe, matching the
        // decodeNullableElement call in read.
        return new ItemFormat[]{HitTestSourceHelper.getNullSafe(PreviousSerializer.INSTANCE)};
    }

}
