/*
 * Encodes and decodes Sitemap.Boundaries as a two-element structure, southWest then northEast,
 * each handled by CoordinateSerializer. The static block creates the one shared instance and a
 * descriptor whose element order sets the indices that read dispatches on. write opens a
 * structure, lets the generated write$Self method emit the fields, then closes it. read loops over
 * element indices until -1, records each index seen as a bit in seenMask, and hands the mask and
 * values to the Boundaries constructor.
 */
package com.syvinor.uwcore.ktx.database.entities;

import unnamed.GeneratedDescriptor;
import unnamed.GeneratedItemFormat;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.StructureReader;
import unnamed.StructureWriter;

public final class BoundariesSerializer implements GeneratedItemFormat {
    public static final BoundariesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BoundariesSerializer boundariesSerializer = new BoundariesSerializer();
        INSTANCE = boundariesSerializer;
        // The count 2 must equal the number of addElement calls that follow; their order makes
        // southWest index 0 and northEast index 1.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.database.entities.Sitemap.Boundaries", boundariesSerializer, 2);
        generatedDescriptor.addElement("southWest", false);
        generatedDescriptor.addElement("northEast", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ItemFormat[] childSerializers() {
        CoordinateSerializer coordinateSerializer = CoordinateSerializer.INSTANCE;
        // Array positions line up with descriptor indices, so both slots hold the coordinate
        // serializer.
        return new ItemFormat[]{coordinateSerializer, coordinateSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Sitemap.Boundaries boundaries = (Sitemap.Boundaries) obj;
        SerialDescriptor serialDescriptor = descriptor;
        StructureWriter structureWriter = jsonWriter.beginStructure(serialDescriptor);
        Sitemap.Boundaries.write$Self$uwcore_ktx(boundaries, structureWriter, serialDescriptor);
        structureWriter.endStructure(serialDescriptor);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureReader structureReader = jsonReader.beginStructure(serialDescriptor);
        boolean reading = true;
        // Each bit marks an element that was read.
        int seenMask = 0;
        Annotation.Coordinate southWest = null;
        Annotation.Coordinate northEast = null;
        while (reading) {
            int index = structureReader.decodeElementIndex(serialDescriptor);
            // -1 ends the structure and is the only normal way out of the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                southWest = (Annotation.Coordinate) structureReader.decodeSerializableElement(serialDescriptor, 0, CoordinateSerializer.INSTANCE, southWest);
                seenMask |= 1;
            } else if (index == 1) {
                northEast = (Annotation.Coordinate) structureReader.decodeSerializableElement(serialDescriptor, 1, CoordinateSerializer.INSTANCE, northEast);
                seenMask |= 2;
            } else {
                // An index past 1 has no matching element; the error helper is called and null is
                // returned if it comes back.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structureReader.endStructure(serialDescriptor);
        // Bits are 1 for southWest and 2 for northEast: input with only northEast gives seenMask 2
        // with southWest still null, and both present gives 3.
        return new Sitemap.Boundaries(seenMask, southWest, northEast, null);
    }
}
