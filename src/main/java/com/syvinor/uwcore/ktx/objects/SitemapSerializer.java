/*
 * Encodes and decodes UWAppContent.Sitemap as ten elements. These are a category string, nullable
 * style and image URLs, nullable int min and max zoom scales, a data list whose format comes from
 * Sitemap's $childSerializers, and four nullable doubles for the south-west and north-east bound
 * corners. The shared instance and descriptor are built once in the static block, and
 * UWAppContentSerializer uses this INSTANCE for its sitemap element. write delegates to the
 * generated write$Self method. read switches on each element index until -1, sets one bit per
 * element in seenMask, and passes the mask and all ten values to the Sitemap constructor.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.List;

import unnamed.DoubleItemFormat;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedItemFormat;
import unnamed.HitTestSourceHelper;
import unnamed.IntItemFormat;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.LazyOwner;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.StringItemFormat;
import unnamed.StructureReader;
import unnamed.StructureWriter;

public final class SitemapSerializer implements GeneratedItemFormat {
    public static final SitemapSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SitemapSerializer sitemapSerializer = new SitemapSerializer();
        INSTANCE = sitemapSerializer;
        // The count 10 must equal the addElement calls below, whose order fixes indices 0
        // (category) through 9 (bounds_ne_lng).
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppContent.Sitemap", sitemapSerializer, 10);
        generatedDescriptor.addElement("category", false);
        generatedDescriptor.addElement("style_url", false);
        generatedDescriptor.addElement("image_url", false);
        generatedDescriptor.addElement("min_zoom_scale", false);
        generatedDescriptor.addElement("max_zoom_scale", false);
        // Element 5, "data", is the only one whose format is taken from the lazy table rather than
        // a built-in format.
        generatedDescriptor.addElement("data", false);
        generatedDescriptor.addElement("bounds_sw_lat", false);
        generatedDescriptor.addElement("bounds_sw_lng", false);
        generatedDescriptor.addElement("bounds_ne_lat", false);
        generatedDescriptor.addElement("bounds_ne_lng", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ItemFormat[] childSerializers() {
        LazyOwner[] childFormats = UWAppContent.Sitemap.$childSerializers;
        StringItemFormat stringFormat = StringItemFormat.INSTANCE;
        IntItemFormat intFormat = IntItemFormat.INSTANCE;
        DoubleItemFormat doubleFormat = DoubleItemFormat.INSTANCE;
        // Only positions 0 (category) and 5 (data) are left unwrapped. Only table slot 5 is
        // resolved; every other position uses the string, int or double format directly, matching
        // the decoders chosen in read.
        return new ItemFormat[]{stringFormat, HitTestSourceHelper.nullable(stringFormat), HitTestSourceHelper.nullable(stringFormat), HitTestSourceHelper.nullable(intFormat), HitTestSourceHelper.nullable(intFormat), (ItemFormat) childFormats[5].getValue(), HitTestSourceHelper.nullable(doubleFormat), HitTestSourceHelper.nullable(doubleFormat), HitTestSourceHelper.nullable(doubleFormat), HitTestSourceHelper.nullable(doubleFormat)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        UWAppContent.Sitemap sitemap = (UWAppContent.Sitemap) obj;
        SerialDescriptor serialDescriptor = descriptor;
        StructureWriter structureWriter = jsonWriter.beginStructure(serialDescriptor);
        UWAppContent.Sitemap.write$Self$uwcore_ktx(sitemap, structureWriter, serialDescriptor);
        structureWriter.endStructure(serialDescriptor);
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureReader structureReader = jsonReader.beginStructure(serialDescriptor);
        LazyOwner[] childFormats = UWAppContent.Sitemap.$childSerializers;
        // Locals are declared in no particular order; only the case that assigns each one ties it
        // to an element.
        Double boundsNeLng = null;
        Double boundsNeLat = null;
        boolean reading = true;
        Double boundsSwLng = null;
        // Each bit marks an element that was read.
        int seenMask = 0;
        String category = null;
        String styleUrl = null;
        String imageUrl = null;
        // Boxed Integer and Double locals let a missing or explicitly null element reach the
        // constructor as null.
        Integer minZoomScale = null;
        Integer maxZoomScale = null;
        List data = null;
        Double boundsSwLat = null;
        while (reading) {
            int index = structureReader.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Category uses the plain string decoder, so unlike styleUrl and imageUrl it
                    // is not read through the nullable decoder.
                    category = structureReader.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    styleUrl = (String) structureReader.decodeNullableSerializableElement(serialDescriptor, 1, StringItemFormat.INSTANCE, styleUrl);
                    seenMask |= 2;
                    break;
                case 2:
                    imageUrl = (String) structureReader.decodeNullableSerializableElement(serialDescriptor, 2, StringItemFormat.INSTANCE, imageUrl);
                    seenMask |= 4;
                    break;
                case 3:
                    minZoomScale = (Integer) structureReader.decodeNullableSerializableElement(serialDescriptor, 3, IntItemFormat.INSTANCE, minZoomScale);
                    seenMask |= 8;
                    break;
                case 4:
                    maxZoomScale = (Integer) structureReader.decodeNullableSerializableElement(serialDescriptor, 4, IntItemFormat.INSTANCE, maxZoomScale);
                    seenMask |= 16;
                    break;
                case 5:
                    // data is decoded with the non-nullable element decoder and the format from
                    // table slot 5, in step with childSerializers.
                    data = (List) structureReader.decodeSerializableElement(serialDescriptor, 5, (ItemFormat) childFormats[5].getValue(), data);
                    seenMask |= 32;
                    break;
                case 6:
                    // The four bound values are independent nullable doubles, so any subset of
                    // them may be present.
                    boundsSwLat = (Double) structureReader.decodeNullableSerializableElement(serialDescriptor, 6, DoubleItemFormat.INSTANCE, boundsSwLat);
                    seenMask |= 64;
                    break;
                case 7:
                    boundsSwLng = (Double) structureReader.decodeNullableSerializableElement(serialDescriptor, 7, DoubleItemFormat.INSTANCE, boundsSwLng);
                    seenMask |= 128;
                    break;
                case 8:
                    boundsNeLat = (Double) structureReader.decodeNullableSerializableElement(serialDescriptor, 8, DoubleItemFormat.INSTANCE, boundsNeLat);
                    seenMask |= 256;
                    break;
                case 9:
                    boundsNeLng = (Double) structureReader.decodeNullableSerializableElement(serialDescriptor, 9, DoubleItemFormat.INSTANCE, boundsNeLng);
                    // Bit 512 is 1 << 9, the last of ten flags; all ten elements present give
                    // seenMask 1023.
                    seenMask |= 512;
                    break;
                default:
                    // Indices outside 0 to 9 go to the error helper, and null is returned if it
                    // comes back.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        structureReader.endStructure(serialDescriptor);
        // Example: input with only category, data and bounds_sw_lat sets bits 1, 32 and 64, so
        // seenMask is 97 and the other seven values are null.
        return new UWAppContent.Sitemap(seenMask, category, styleUrl, imageUrl, minZoomScale, maxZoomScale, data, boundsSwLat, boundsSwLng, boundsNeLat, boundsNeLng, null);
    }
}
