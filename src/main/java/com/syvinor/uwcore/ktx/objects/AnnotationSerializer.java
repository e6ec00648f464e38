/*
 * Returns the shared AnnotationSerializer.INSTANCE instead of building a new serializer.
 */
package com.syvinor.uwcore.ktx.objects;

import com.syvinor.uwcore.ktx.database.entities.AnnotationGroup;
import com.syvinor.uwcore.ktx.database.entities.AnnotationType;

import unnamed.AnnotationGroupSerializer;
import unnamed.AnnotationTypeSerializer;
import unnamed.CompositeReader;
import unnamed.CompositeWriter;
import unnamed.DoubleSerializer;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import unnamed.HitTestSourceHelper;
import unnamed.IntSerializer;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.SerializationErrors;

public final class AnnotationSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so it is already set when the descriptor constructor
     * receives it. Java runs static initializers in textual order, so moving this line below the
     * block would pass null.
     */
    public static final AnnotationSerializer INSTANCE = new AnnotationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 15 must equal the number of addElement calls below. Each call's position
        // becomes that element's index, starting at 0 for "id".
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppContent.Sitemap.Annotation", INSTANCE, 15);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("image", false);
        generatedDescriptor.addElement("description", false);
        generatedDescriptor.addElement("menu_image", false);
        generatedDescriptor.addElement("icon", false);
        generatedDescriptor.addElement("facebook", false);
        generatedDescriptor.addElement("twitter", false);
        generatedDescriptor.addElement("instagram", false);
        generatedDescriptor.addElement("website", false);
        generatedDescriptor.addElement("lat", false);
        // The serial name "long" is held in the local longitude at index 11 in read, because long
        // is a Java keyword.
        generatedDescriptor.addElement("long", false);
        generatedDescriptor.addElement("group", false);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("stage", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter encoder, Object value) {
        UWAppContent.Sitemap.Annotation annotation = (UWAppContent.Sitemap.Annotation) value;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeWriter output = encoder.beginStructure(serialDesc);
        UWAppContent.Sitemap.Annotation.write$Self$uwcore_ktx(annotation, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object read(JsonReader decoder) {
        SerialDescriptor sdesc = getDescriptor();
        CompositeReader reader = decoder.beginStructure(sdesc);
        // one bit per field that was present in the input
        int mask = 0;
        // Each local keeps its initial null (or 0 for id) when its element never appears in the
        // input. Only the mask tells an absent field apart from one that was decoded as null.
        AnnotationType type = null;
        Double lat = null;
        String menuImage = null;
        AnnotationGroup group = null;
        Integer stage = null;
        Double longitude = null;
        String website = null;
        String instagram = null;
        String twitter = null;
        String title = null;
        String image = null;
        String description = null;
        String icon = null;
        String facebook = null;
        int id = 0;
        boolean reading = true;
        while (reading) {
            int index = reader.decodeElementIndex(sdesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // id and title use non-nullable decoders. Every other element goes through
                    // decodeNullableElement and may come back null.
                    id = reader.decodeIntElement(sdesc, 0);
                    // Each bit is 1 shifted left by the element index. Input with only id, title
                    // and lat gives 1 | 2 | 1024 = 1027, and all 15 elements present give 32767.
                    mask |= 1;
                    break;
                case 1:
                    title = reader.decodeStringElement(sdesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    // The local's current value goes in as the last argument, and it is still null
                    // the first time this key is seen.
                    image = (String) reader.decodeNullableElement(sdesc, 2, StringSerializer.INSTANCE, image);
                    mask |= 4;
                    break;
                case 3:
                    description = (String) reader.decodeNullableElement(sdesc, 3, StringSerializer.INSTANCE, description);
                    mask |= 8;
                    break;
                case 4:
                    menuImage = (String) reader.decodeNullableElement(sdesc, 4, StringSerializer.INSTANCE, menuImage);
                    mask |= 16;
                    break;
                case 5:
                    icon = (String) reader.decodeNullableElement(sdesc, 5, StringSerializer.INSTANCE, icon);
                    mask |= 32;
                    break;
                case 6:
                    facebook = (String) reader.decodeNullableElement(sdesc, 6, StringSerializer.INSTANCE, facebook);
                    mask |= 64;
                    break;
                case 7:
                    twitter = (String) reader.decodeNullableElement(sdesc, 7, StringSerializer.INSTANCE, twitter);
                    mask |= 128;
                    break;
                case 8:
                    instagram = (String) reader.decodeNullableElement(sdesc, 8, StringSerializer.INSTANCE, instagram);
                    mask |= 256;
                    break;
                case 9:
                    website = (String) reader.decodeNullableElement(sdesc, 9, StringSerializer.INSTANCE, website);
                    mask |= 512;
                    break;
                case 10:
                    // lat and long come back as boxed Double, so a missing or null coordinate
                    // stays null instead of becoming 0.0.
                    lat = (Double) reader.decodeNullableElement(sdesc, 10, DoubleSerializer.INSTANCE, lat);
                    mask |= 1024;
                    break;
                case 11:
                    longitude = (Double) reader.decodeNullableElement(sdesc, 11, DoubleSerializer.INSTANCE, longitude);
                    mask |= 2048;
                    break;
                case 12:
                    // group, type and stage use AnnotationGroupSerializer,
                    // AnnotationTypeSerializer and IntSerializer. These must match entries 12 to
                    // 14 of childSerializers.
                    group = (AnnotationGroup) reader.decodeNullableElement(sdesc, 12, AnnotationGroupSerializer.INSTANCE, group);
                    mask |= 4096;
                    break;
                case 13:
                    type = (AnnotationType) reader.decodeNullableElement(sdesc, 13, AnnotationTypeSerializer.INSTANCE, type);
                    mask |= 8192;
                    break;
                case 14:
                    stage = (Integer) reader.decodeNullableElement(sdesc, 14, IntSerializer.INSTANCE, stage);
                    mask |= 16384;
                    break;
                // Any index outside 0..14 goes to SerializationErrors.unknownField, and read ends
                // here with null instead of a built object.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Reached only after the loop sees -1, and closes the structure opened at the top of read.
        reader.endStructure(sdesc);
        // After the mask, the arguments follow descriptor order: id, title, then the nullable
        // fields through stage, with a trailing null last.
        return new UWAppContent.Sitemap.Annotation(mask, id, title, image, description, menuImage, icon, facebook, twitter, instagram, website, lat, longitude, group, type, stage, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        // Holds one serializer per element in descriptor order and reuses the shared String,
        // Double and Int instances. Each element that read decodes with decodeNullableElement is
        // wrapped through HitTestSourceHelper.getNullSafe here, while id and title are not.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new ItemFormat[]{intSerializer, stringSerializer, HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(stringSerializer), HitTestSourceHelper.getNullSafe(doubleSerializer), HitTestSourceHelper.getNullSafe(doubleSerializer), HitTestSourceHelper.getNullSafe(AnnotationGroupSerializer.INSTANCE), HitTestSourceHelper.getNullSafe(AnnotationTypeSerializer.INSTANCE), HitTestSourceHelper.getNullSafe(intSerializer)};
    }

}
