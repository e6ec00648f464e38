/*
 * Converts between a UWNewsItem.Body and a five-element structure named ID, post_title,
 * post_content, post_excerpt and post_date. One static descriptor is built once and shared by
 * every call. Its element order lines up with the case indices in deserialize and the array from
 * childSerializers. Writing opens a structure, lets the Body class write the fields, then closes
 * it. Reading loops over element indices until -1, records each element it saw in a bit mask, and
 * passes that mask with the values to the Body constructor.
 */
package com.syvinor.objects;

import java.util.Date;

import unnamed.DescriptorBuilder;
import unnamed.HitTestSourceHelper;
import unnamed.IntSerializer;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.LazyOwner;
import unnamed.ObjectSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.StructureDecoder;
import unnamed.StructureEncoder;
import unnamed.SerializationErrors;

/**
 * The BodySerializer implements ObjectSerializer so that encoded data can be
 * made into an instance of {@link UWNewsItem.Body} and back
 */
public final class BodySerializer implements ObjectSerializer {
    /**
     * Declared before the static block, so it already exists when it is passed to
     * DescriptorBuilder there.
     */
    public static final BodySerializer INSTANCE = new BodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The five elements are added in the same order as cases 0 to 4 in deserialize and the
        // entries of childSerializers, so a reorder here must be matched in both.
        DescriptorBuilder serialClassDesc = new DescriptorBuilder("com.syvinor.objects.UWNewsItem.Body", INSTANCE, 5);
        serialClassDesc.addElement("ID",false);
        serialClassDesc.addElement("post_title",false);
        serialClassDesc.addElement("post_content",false);
        serialClassDesc.addElement("post_excerpt",false);
        serialClassDesc.addElement("post_date",false);
        descriptor = (SerialDescriptor)serialClassDesc;
    }

    @Override
    public final SerialDescriptor getDescriptor(){
        return descriptor;
    }

    @Override
    public final void serialize(JsonWriter encoder, Object value) {
        UWNewsItem.Body obj = (UWNewsItem.Body) value;
        // The structure is opened before write$Self$app writes the fields and is ended only after
        // it returns.
        StructureEncoder writer = encoder.beginStructure(descriptor);
        UWNewsItem.Body.write$Self$app(obj, writer, descriptor);
        writer.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(JsonReader decoder) {
        // Element i sets bit 1 << i. Reading only ID and post_title gives 0x1 | 0x2 = 3.
        int seenmask = 0;
        StructureDecoder reader = decoder.beginStructure(descriptor);
        LazyOwner[] args = UWNewsItem.Body.$childSerializers;
        boolean shouldDecode = true;
        int elementIndex = 0;
        int postIdDeserialized = 0;
        String titleDeserialized = null;
        String bodyDeserialized = null;
        String excerptDeserialized = null;
        Date dateDeserialized = null;
        while (shouldDecode) {
            elementIndex = reader.decodeElementIndex(descriptor);
            switch (elementIndex) {
                // An index of -1 from decodeElementIndex ends the loop.
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    postIdDeserialized = reader.decodeIntElement(descriptor, 0);
                    seenmask |= 0x1;
                    break;
                case 1:
                    titleDeserialized = reader.decodeStringElement(descriptor, 1);
                    seenmask |= 0x2;
                    break;
                case 2:
                    bodyDeserialized = reader.decodeStringElement(descriptor, 2);
                    seenmask |= 0x4;
                    break;
                case 3:
                    // post_excerpt and post_date go through nullable decoding, unlike the int and
                    // two plain string reads above.
                    excerptDeserialized = ((String)reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, (Object)excerptDeserialized));
                    seenmask |= 0x8;
                    break;
                case 4:
                    // The Date serializer is entry 4 of Body.$childSerializers, the same entry
                    // childSerializers wraps as nullable.
                    dateDeserialized = ((Date)reader.decodeNullableSerializableElement(descriptor, 4, (ItemFormat)args[4].getValue(), (Object)dateDeserialized));
                    seenmask |= 0x10;
                    break;
                default:
                    // Any index outside -1 to 4 goes to SerializationErrors.unknownField, and no
                    // Body is built.
                    SerializationErrors.unknownField(elementIndex);
                    return null;
            }
        }
        reader.endStructure(descriptor);
        // Elements never seen keep their starting values, 0 for ID and null for the rest, and
        // seenmask tells the constructor which ones were present.
        return new UWNewsItem.Body(seenmask, postIdDeserialized, titleDeserialized, bodyDeserialized, excerptDeserialized, dateDeserialized, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        LazyOwner[] infoArray = UWNewsItem.Body.$childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor: int for ID, plain strings for title and content, and
        // nullable wrappers for excerpt and date.
        return new ItemFormat[]{intSerializer, stringSerializer, stringSerializer, HitTestSourceHelper.nullable(StringSerializer.INSTANCE), HitTestSourceHelper.nullable((ItemFormat)infoArray[4].getValue())};
    }
}
