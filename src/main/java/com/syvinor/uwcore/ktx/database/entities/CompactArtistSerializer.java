/*
 * Encodes and decodes Artist.Compact as two elements, an int id and a string name, using the
 * shared instance and descriptor built once in the static block. write delegates field output to
 * the generated write$Self method between beginStructure and endStructure. read walks element
 * indices until -1, storing each value and setting its bit in seenMask, then builds the Compact
 * from the mask and values.
 */
package com.syvinor.uwcore.ktx.database.entities;

import unnamed.GeneratedDescriptor;
import unnamed.GeneratedItemFormat;
import unnamed.IntItemFormat;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.StringItemFormat;
import unnamed.StructureReader;
import unnamed.StructureWriter;

public final class CompactArtistSerializer implements GeneratedItemFormat {
    public static final CompactArtistSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CompactArtistSerializer compactArtistSerializer = new CompactArtistSerializer();
        INSTANCE = compactArtistSerializer;
        // Element count 2 matches the two addElement calls; "id" becomes index 0 and "name" index
        // 1, the numbers that read switches on.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.database.entities.Artist.Compact", compactArtistSerializer, 2);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("name", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ItemFormat[] childSerializers() {
        // Positions follow the descriptor: int format for id, string format for name.
        return new ItemFormat[]{IntItemFormat.INSTANCE, StringItemFormat.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Artist.Compact compact = (Artist.Compact) obj;
        SerialDescriptor serialDescriptor = descriptor;
        StructureWriter structureWriter = jsonWriter.beginStructure(serialDescriptor);
        Artist.Compact.write$Self$uwcore_ktx(compact, structureWriter, serialDescriptor);
        structureWriter.endStructure(serialDescriptor);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureReader structureReader = jsonReader.beginStructure(serialDescriptor);
        boolean reading = true;
        // Each bit marks an element that was read.
        int seenMask = 0;
        // id starts at 0 and name at null, so an element absent from input reaches the constructor
        // with these defaults and its bit in seenMask stays clear.
        int id = 0;
        String name = null;
        while (reading) {
            int index = structureReader.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = structureReader.decodeIntElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                name = structureReader.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Any index other than 0, 1 or -1 is routed to the error helper, with null
                // returned if it comes back.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structureReader.endStructure(serialDescriptor);
        // Example: input with id only leaves seenMask at 1 and name null; with both elements the
        // mask is 3.
        return new Artist.Compact(seenMask, id, name, null);
    }
}
