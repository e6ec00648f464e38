package com.syvinor.objects;

import unnamed.DescriptorBuilder;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.ObjectSerializer;
import unnamed.ItemFormat;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.SerializationErrors;

/**
 * The NewsItemSerializer implements {@link ObjectSerializer} so that encoded data can be
 * made into an instance of {@link UWNewsItem} and back
 */
public final class NewsItemSerializer implements ObjectSerializer {

    public static final NewsItemSerializer INSTANCE = new NewsItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element order fixes the indexes: post is 0 and meta is 1. The switch in deserialize and
        // the array in childSerializers rely on this same order.
        DescriptorBuilder serialClassDesc = new DescriptorBuilder("com.syvinor.objects.UWNewsItem", INSTANCE, 2);
        serialClassDesc.addElement("post",false);
        serialClassDesc.addElement("meta",false);
        descriptor = serialClassDesc;
    }

    @Override
    public final SerialDescriptor getDescriptor(){
        return descriptor;
    }

    /**
     * Writes a {@link UWNewsItem} as one structure.
     *
     * @param encoder the encoder the structure is written to
     * @param value the {@link UWNewsItem} to write
     * **/
    @Override
    public final void serialize(JsonWriter encoder, Object value) {
        UWNewsItem obj = (UWNewsItem) value;
        StructureEncoder writer = encoder.beginStructure(descriptor);
        UWNewsItem.write$Self$app(obj, writer, descriptor);
        writer.endStructure(descriptor);
    }

    /**
     * Reads the post and meta elements and builds a {@link UWNewsItem}, keeping a mask of the
     * elements that were seen.
     *
     * @param decoder the decoder the structure is read from
     * @return the decoded news item
     * **/
    @Override
    public final Object deserialize(JsonReader decoder) {
        JsonReader surrogatedecoder = decoder;
        // Bit 0x1 marks post and bit 0x2 marks meta, so an item with both present ends with 0x3.
        // The constructor gets the mask to tell absent elements from null ones.
        int seenmask = 0;
        StructureDecoder reader = surrogatedecoder.beginStructure(descriptor);
        boolean shouldDecode = true;
        int elementIndex = 0;
        UWNewsItem.Body postItem = null;
        UWNewsItem.Metadata metaItem = null;
        while (shouldDecode) {
            elementIndex = reader.decodeElementIndex(descriptor);
            switch (elementIndex) {
                // -1 means the structure has no more elements.
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    postItem = ((UWNewsItem.Body)reader.decodeSerializableElement(descriptor, 0, BodySerializer.INSTANCE, (Object)postItem));
                    seenmask |= 0x1;
                    break;
                case 1:
                    metaItem = ((UWNewsItem.Metadata)reader.decodeSerializableElement(descriptor, 1, MetadataSerializer.INSTANCE, (Object)metaItem));
                    seenmask |= 0x2;
                    break;
                default:
                    // Any index outside 0..1 goes to throwInvalidIndex. The null return is reached
                    // only if that call returns.
                    SerializationErrors.unknownField(elementIndex);
                    return null;
            }
        }
        reader.endStructure(descriptor);
        return new UWNewsItem(seenmask, postItem, metaItem, null);
    }

    /**
     * Serializers of the post and meta elements, in element order
     * **/
    @Override
    public final ItemFormat[] childSerializers() {
        // The order must match the descriptor: the index 0 serializer is for post and the index 1
        // serializer is for meta.
        return new ItemFormat[] { BodySerializer.INSTANCE, MetadataSerializer.INSTANCE};
    }

}
