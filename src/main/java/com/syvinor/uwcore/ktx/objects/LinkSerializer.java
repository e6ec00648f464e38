/*
 * Encodes and decodes UWAppEvent.Link as five elements: string title and url, then target,
 * start_date and end_date, whose formats come from Link's $childSerializers table. Those table
 * entries are LazyOwner values resolved with getValue at each use, both in childSerializers and
 * once per read. read loops over element indices until -1, decodes the last three with the
 * nullable decoder so they may be null, and records each index seen as a bit in seenMask. It then
 * passes the mask and values to the Link constructor, while write delegates to the generated
 * write$Self method.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.Date;

import unnamed.GeneratedDescriptor;
import unnamed.GeneratedItemFormat;
import unnamed.HitTestSourceHelper;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.LazyOwner;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.StringItemFormat;
import unnamed.StructureReader;
import unnamed.StructureWriter;

public final class LinkSerializer implements GeneratedItemFormat {
    public static final LinkSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LinkSerializer linkSerializer = new LinkSerializer();
        INSTANCE = linkSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppEvent.Link", linkSerializer, 5);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("url", false);
        generatedDescriptor.addElement("target", false);
        // Only start_date and end_date pass true as the second argument; the first three pass
        // false.
        generatedDescriptor.addElement("start_date", true);
        generatedDescriptor.addElement("end_date", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ItemFormat[] childSerializers() {
        // Table slots 2 to 4 supply the formats for target and the two dates, each wrapped with
        // HitTestSourceHelper.nullable in line with the nullable decoding in read; slots 0 and 1
        // are not consulted.
        LazyOwner[] childFormats = UWAppEvent.Link.$childSerializers;
        StringItemFormat stringFormat = StringItemFormat.INSTANCE;
        return new ItemFormat[]{stringFormat, stringFormat, HitTestSourceHelper.nullable((ItemFormat) childFormats[2].getValue()), HitTestSourceHelper.nullable((ItemFormat) childFormats[3].getValue()), HitTestSourceHelper.nullable((ItemFormat) childFormats[4].getValue())};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        UWAppEvent.Link link = (UWAppEvent.Link) obj;
        SerialDescriptor serialDescriptor = descriptor;
        StructureWriter structureWriter = jsonWriter.beginStructure(serialDescriptor);
        UWAppEvent.Link.write$Self$uwcore_ktx(link, structureWriter, serialDescriptor);
        structureWriter.endStructure(serialDescriptor);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureReader structureReader = jsonReader.beginStructure(serialDescriptor);
        // Fetched once before the loop so the cases below index the same table that
        // childSerializers uses.
        LazyOwner[] childFormats = UWAppEvent.Link.$childSerializers;
        boolean reading = true;
        // Each bit marks an element that was read.
        int seenMask = 0;
        String title = null;
        String url = null;
        String target = null;
        // Both dates stay null unless their element appears in the input.
        Date startDate = null;
        Date endDate = null;
        while (reading) {
            int index = structureReader.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                title = structureReader.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                url = structureReader.decodeStringElement(serialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                target = (String) structureReader.decodeNullableSerializableElement(serialDescriptor, 2, (ItemFormat) childFormats[2].getValue(), target);
                // Bits go 1, 2, 4, 8 and 16 for indices 0 to 4, one per element.
                seenMask |= 4;
            } else if (index == 3) {
                startDate = (Date) structureReader.decodeNullableSerializableElement(serialDescriptor, 3, (ItemFormat) childFormats[3].getValue(), startDate);
                seenMask |= 8;
            } else if (index == 4) {
                endDate = (Date) structureReader.decodeNullableSerializableElement(serialDescriptor, 4, (ItemFormat) childFormats[4].getValue(), endDate);
                seenMask |= 16;
            } else {
                // Any index above 4 reaches the error helper; null is returned if it comes back.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structureReader.endStructure(serialDescriptor);
        // Example: title, url and end_date present gives seenMask 1|2|16 = 19, with target and
        // startDate null.
        return new UWAppEvent.Link(seenMask, title, url, target, startDate, endDate, null);
    }
}
