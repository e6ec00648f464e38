/*
 * Converts between a UWNewsItem.Metadata and a six-element structure of strings: featured_image,
 * custom_thumbnail, custom_excerpt, embedded_media, embed_code and youtube_video_id. The static
 * descriptor is built once and shared by every call. Its element order matches the case indices in
 * deserialize and the array from childSerializers. Serializing opens a structure, lets the
 * Metadata class write its fields, and closes it. Deserializing loops until index -1, fills one
 * local per element, tracks in a bit mask which elements appeared, and hands both to the Metadata
 * constructor.
 */
package com.syvinor.objects;

import unnamed.DescriptorBuilder;
import unnamed.HitTestSourceHelper;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.ObjectSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.SerializationErrors;

/**
 * The MetadataSerializer implements ObjectSerializer so that encoded data can be
 * made into an instance of {@link UWNewsItem.Metadata} and back
 */
public final class MetadataSerializer implements ObjectSerializer {
    /**
     * Declared before the static block, so it already exists when it is passed to
     * DescriptorBuilder there.
     */
    public static final MetadataSerializer INSTANCE = new MetadataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The six elements are added in the order of cases 0 to 5 in deserialize and of the
        // childSerializers entries, so any reorder must be made in all three places.
        DescriptorBuilder serialClassDesc = new DescriptorBuilder("com.syvinor.objects.UWNewsItem.Metadata", INSTANCE, 6);
        serialClassDesc.addElement("featured_image",false);
        serialClassDesc.addElement("custom_thumbnail",false);
        serialClassDesc.addElement("custom_excerpt",false);
        serialClassDesc.addElement("embedded_media",false);
        serialClassDesc.addElement("embed_code",false);
        serialClassDesc.addElement("youtube_video_id",false);
        descriptor = (SerialDescriptor)serialClassDesc;
    }

    @Override
    public final SerialDescriptor getDescriptor(){
        return descriptor;
    }

    @Override
    public final void serialize(JsonWriter encoder, Object value) {
        UWNewsItem.Metadata obj = (UWNewsItem.Metadata) value;
        // The structure is opened before write$Self$app writes the fields and is ended only after
        // it returns.
        StructureEncoder writer = encoder.beginStructure(descriptor);
        UWNewsItem.Metadata.write$Self$app(obj, writer, descriptor);
        writer.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(JsonReader decoder) {
        // Element i sets bit 1 << i. A structure holding only featured_image and youtube_video_id
        // yields 0x1 | 0x20 = 33.
        int seenmask = 0;
        StructureDecoder reader = decoder.beginStructure(descriptor);
        boolean shouldDecode = true;
        int elementIndex = 0;
        // Each local stays null unless its element appears in the input.
        String featured_imageDeserialized = null;
        String custom_thumbnailDeserialized = null;
        String custom_excerptDeserialized = null;
        String embedded_mediaDeserialized = null;
        String embed_codeDeserialized = null;
        String youtube_video_idDeserialized = null;
        while (shouldDecode) {
            elementIndex = reader.decodeElementIndex(descriptor);
            switch (elementIndex) {
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    featured_imageDeserialized = reader.decodeStringElement(descriptor, 0);
                    seenmask |= 0x1;
                    break;
                case 1:
                    custom_thumbnailDeserialized = reader.decodeStringElement(descriptor, 1);
                    seenmask |= 0x2;
                    break;
                case 2:
                    // custom_excerpt, embed_code and youtube_video_id use nullable decoding. The
                    // other three are read as plain strings.
                    custom_excerptDeserialized = ((String)reader.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, (Object)custom_excerptDeserialized));
                    seenmask |= 0x4;
                    break;
                case 3:
                    embedded_mediaDeserialized = reader.decodeStringElement(descriptor, 3);
                    seenmask |= 0x8;
                    break;
                case 4:
                    embed_codeDeserialized = ((String)reader.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, (Object)embed_codeDeserialized));
                    seenmask |= 0x10;
                    break;
                case 5:
                    youtube_video_idDeserialized = ((String)reader.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, (Object)youtube_video_idDeserialized));
                    seenmask |= 0x20;
                    break;
                default:
                    // Any index outside -1 to 5 goes to SerializationErrors.unknownField, and no
                    // Metadata is built.
                    SerializationErrors.unknownField(elementIndex);
                    return null;
            }
        }
        reader.endStructure(descriptor);
        // The mask travels with the values so the constructor can tell which elements were present
        // and which are null only because they never appeared.
        return new UWNewsItem.Metadata(seenmask, featured_imageDeserialized, custom_thumbnailDeserialized, custom_excerptDeserialized, embedded_mediaDeserialized, embed_codeDeserialized, youtube_video_idDeserialized, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow element order. Indices 2, 4 and 5 are nullable-wrapped, matching the
        // nullable reads in deserialize.
        return new ItemFormat[]{stringSerializer, stringSerializer, HitTestSourceHelper.nullable(StringSerializer.INSTANCE), stringSerializer, HitTestSourceHelper.nullable(stringSerializer), HitTestSourceHelper.nullable(stringSerializer)};
    }
}
