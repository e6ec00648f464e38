/*
 * Encodes and decodes the top-level UWAppContent as eight nullable elements. Six are lists of
 * artists, stages, sets, livesets, galleries and sponsors whose formats come from UWAppContent's
 * $childSerializers table; the other two are a lineup handled by SourceLineupSerializer and a
 * sitemap handled by SitemapSerializer. The shared instance and descriptor are built once in the
 * static block. read switches on each element index until -1, decodes every element with the
 * nullable decoder, and sets one bit per element in seenMask. It then passes the mask with all
 * eight values to the UWAppContent constructor, while write delegates to the generated write$Self
 * method.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.List;

import unnamed.GeneratedDescriptor;
import unnamed.GeneratedItemFormat;
import unnamed.HitTestSourceHelper;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.LazyOwner;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.StructureReader;
import unnamed.StructureWriter;

public final class UWAppContentSerializer implements GeneratedItemFormat {
    public static final UWAppContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UWAppContentSerializer serializer = new UWAppContentSerializer();
        INSTANCE = serializer;
        // Count 8 matches the eight addElement calls; their order fixes artists at index 0 through
        // sitemap at index 7.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppContent", serializer, 8);
        generatedDescriptor.addElement("artists", false);
        generatedDescriptor.addElement("stages", false);
        generatedDescriptor.addElement("sets", false);
        generatedDescriptor.addElement("livesets", false);
        generatedDescriptor.addElement("galleries", false);
        generatedDescriptor.addElement("lineups", false);
        generatedDescriptor.addElement("sponsors", false);
        generatedDescriptor.addElement("sitemap", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ItemFormat[] childSerializers() {
        LazyOwner[] childFormats = UWAppContent.$childSerializers;
        // Every position is wrapped in nullable. Positions 5 and 7 use the lineup and sitemap
        // serializers directly, so table slots 5 and 7 are not read here, and read keeps the same
        // split.
        return new ItemFormat[]{HitTestSourceHelper.nullable((ItemFormat) childFormats[0].getValue()), HitTestSourceHelper.nullable((ItemFormat) childFormats[1].getValue()), HitTestSourceHelper.nullable((ItemFormat) childFormats[2].getValue()), HitTestSourceHelper.nullable((ItemFormat) childFormats[3].getValue()), HitTestSourceHelper.nullable((ItemFormat) childFormats[4].getValue()), HitTestSourceHelper.nullable(SourceLineupSerializer.INSTANCE), HitTestSourceHelper.nullable((ItemFormat) childFormats[6].getValue()), HitTestSourceHelper.nullable(SitemapSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        UWAppContent content = (UWAppContent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        StructureWriter structureWriter = jsonWriter.beginStructure(serialDescriptor);
        UWAppContent.write$Self$uwcore_ktx(content, structureWriter, serialDescriptor);
        structureWriter.endStructure(serialDescriptor);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureReader structureReader = jsonReader.beginStructure(serialDescriptor);
        // Resolved from the same table as childSerializers, so the list elements decode with the
        // formats this serializer advertises.
        LazyOwner[] childFormats = UWAppContent.$childSerializers;
        boolean reading = true;
        // All eight locals start null, which is what the constructor receives for any element
        // absent from the input.
        UWAppContent.Sitemap sitemap = null;
        List artists = null;
        List stages = null;
        List sets = null;
        List livesets = null;
        List galleries = null;
        UWAppContent.SourceLineup sourceLineup = null;
        List sponsors = null;
        // Each bit marks an element that was read.
        int seenMask = 0;
        while (reading) {
            int index = structureReader.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    artists = (List) structureReader.decodeNullableSerializableElement(serialDescriptor, 0, (ItemFormat) childFormats[0].getValue(), artists);
                    seenMask |= 1;
                    break;
                case 1:
                    stages = (List) structureReader.decodeNullableSerializableElement(serialDescriptor, 1, (ItemFormat) childFormats[1].getValue(), stages);
                    seenMask |= 2;
                    break;
                case 2:
                    sets = (List) structureReader.decodeNullableSerializableElement(serialDescriptor, 2, (ItemFormat) childFormats[2].getValue(), sets);
                    seenMask |= 4;
                    break;
                case 3:
                    livesets = (List) structureReader.decodeNullableSerializableElement(serialDescriptor, 3, (ItemFormat) childFormats[3].getValue(), livesets);
                    seenMask |= 8;
                    break;
                case 4:
                    galleries = (List) structureReader.decodeNullableSerializableElement(serialDescriptor, 4, (ItemFormat) childFormats[4].getValue(), galleries);
                    seenMask |= 16;
                    break;
                case 5:
                    // Element 5 is the "lineups" key but decodes a single SourceLineup object, not
                    // a list.
                    sourceLineup = (UWAppContent.SourceLineup) structureReader.decodeNullableSerializableElement(serialDescriptor, 5, SourceLineupSerializer.INSTANCE, sourceLineup);
                    seenMask |= 32;
                    break;
                case 6:
                    sponsors = (List) structureReader.decodeNullableSerializableElement(serialDescriptor, 6, (ItemFormat) childFormats[6].getValue(), sponsors);
                    seenMask |= 64;
                    break;
                case 7:
                    // The nested sitemap is read through SitemapSerializer, which runs its own
                    // element loop and mask.
                    sitemap = (UWAppContent.Sitemap) structureReader.decodeNullableSerializableElement(serialDescriptor, 7, SitemapSerializer.INSTANCE, sitemap);
                    seenMask |= 128;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    // Indices outside 0 to 7 go to the error helper, and null is returned if it
                    // comes back.
                    return null;
            }
        }
        structureReader.endStructure(serialDescriptor);
        // Example: a payload with only artists and sitemap sets bits 1 and 128, giving seenMask
        // 129; all eight present gives 255.
        return new UWAppContent(seenMask, artists, stages, sets, livesets, galleries, sourceLineup, sponsors, sitemap, null);
    }
}
