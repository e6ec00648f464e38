/*
 * Encodes and decodes Annotation.Coordinate as latitude and longitude doubles, through one shared
 * instance and a descriptor fixed in the static block. write brackets the generated write$Self
 * call with beginStructure and endStructure. read gathers elements by index until -1 before
 * building the Coordinate. BoundariesSerializer uses this same INSTANCE for both of its corners.
 */
package com.syvinor.uwcore.ktx.database.entities;

import unnamed.DoubleItemFormat;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedItemFormat;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.StructureReader;
import unnamed.StructureWriter;

public final class CoordinateSerializer implements GeneratedItemFormat {
    public static final CoordinateSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CoordinateSerializer coordinateSerializer = new CoordinateSerializer();
        INSTANCE = coordinateSerializer;
        // Two elements, in order: latitude is index 0 and longitude index 1.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.database.entities.Annotation.Coordinate", coordinateSerializer, 2);
        generatedDescriptor.addElement("latitude", false);
        generatedDescriptor.addElement("longitude", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ItemFormat[] childSerializers() {
        // One double format serves both positions.
        DoubleItemFormat doubleFormat = DoubleItemFormat.INSTANCE;
        return new ItemFormat[]{doubleFormat, doubleFormat};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Annotation.Coordinate coordinate = (Annotation.Coordinate) obj;
        SerialDescriptor serialDescriptor = descriptor;
        StructureWriter structureWriter = jsonWriter.beginStructure(serialDescriptor);
        Annotation.Coordinate.write$Self$uwcore_ktx(coordinate, structureWriter, serialDescriptor);
        structureWriter.endStructure(serialDescriptor);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureReader structureReader = jsonReader.beginStructure(serialDescriptor);
        // Each bit marks an element that was read.
        int seenMask = 0;
        // Defaults of 0.0 stand for any missing element. Because 0.0 is also a valid coordinate,
        // only seenMask, not the value, shows whether the element was read.
        double latitude = 0.0d;
        double longitude = 0.0d;
        boolean reading = true;
        while (reading) {
            int index = structureReader.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                latitude = structureReader.decodeDoubleElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                longitude = structureReader.decodeDoubleElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Indices beyond 1 go to the error helper, and null is returned if it comes back.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structureReader.endStructure(serialDescriptor);
        // Latitude sets bit 1 and longitude bit 2, so reading both gives seenMask 3 and reading
        // only longitude gives 2.
        return new Annotation.Coordinate(seenMask, latitude, longitude, null);
    }
}
