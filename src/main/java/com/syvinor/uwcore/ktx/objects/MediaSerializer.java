/*
 * Converts UWAppEvent.Media objects, made of six image-related string elements, to and from
 * structured form. Writing delegates field output to the model's write$Self$uwcore_ktx inside
 * beginStructure and endStructure. Reading uses the model's $childSerializers array of LazyOwner
 * entries: each element's serializer is obtained through getValue and used with
 * decodeNullableElement. A mask bit is set per element seen. childSerializers draws from the same
 * lazy array, so read and childSerializers use the same serializer for each index.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.CompositeReader;
import unnamed.CompositeWriter;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import unnamed.HitTestSourceHelper;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.LazyOwner;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.SerializationErrors;

public final class MediaSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, so the descriptor constructor receives a non-null owner.
     */
    public static final MediaSerializer INSTANCE = new MediaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 6 matches the six addElement calls. Their order gives flag index 0 through
        // background index 5.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppEvent.Media", INSTANCE, 6);
        generatedDescriptor.addElement("flag", false);
        generatedDescriptor.addElement("logo", false);
        generatedDescriptor.addElement("white_logo", false);
        generatedDescriptor.addElement("app_logo", false);
        generatedDescriptor.addElement("concept_art", false);
        generatedDescriptor.addElement("background", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter encoder, Object value) {
        UWAppEvent.Media media = (UWAppEvent.Media) value;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeWriter output = encoder.beginStructure(serialDesc);
        UWAppEvent.Media.write$Self$uwcore_ktx(media, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object read(JsonReader decoder) {
        SerialDescriptor sdesc = getDescriptor();
        CompositeReader reader = decoder.beginStructure(sdesc);
        // The serializers come from the model class, not from this class. The index into this
        // array must equal the descriptor index of the element being decoded.
        LazyOwner[] serializers = UWAppEvent.Media.$childSerializers;
        boolean reading = true;
        String whiteLogo = null;
        String appLogo = null;
        String conceptArt = null;
        String background = null;
        // one bit per field that was present in the input
        int mask = 0;
        // Every element is nullable, so each local stays null both when its element is absent and
        // when it is decoded as null. The mask separates the two cases.
        String flag = null;
        String logo = null;
        while (reading) {
            int index = reader.decodeElementIndex(sdesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // getValue is called each time an element is decoded rather than once before
                    // the loop. The current local goes in as the last argument.
                    flag = (String) reader.decodeNullableElement(sdesc, 0, (ItemFormat) serializers[0].getValue(), flag);
                    // Bits follow 1 shifted left by the index. flag plus background gives 1 | 32 =
                    // 33, and all six give 63.
                    mask |= 1;
                    break;
                case 1:
                    logo = (String) reader.decodeNullableElement(sdesc, 1, (ItemFormat) serializers[1].getValue(), logo);
                    mask |= 2;
                    break;
                case 2:
                    whiteLogo = (String) reader.decodeNullableElement(sdesc, 2, (ItemFormat) serializers[2].getValue(), whiteLogo);
                    mask |= 4;
                    break;
                case 3:
                    appLogo = (String) reader.decodeNullableElement(sdesc, 3, (ItemFormat) serializers[3].getValue(), appLogo);
                    mask |= 8;
                    break;
                case 4:
                    conceptArt = (String) reader.decodeNullableElement(sdesc, 4, (ItemFormat) serializers[4].getValue(), conceptArt);
                    mask |= 16;
                    break;
                case 5:
                    background = (String) reader.decodeNullableElement(sdesc, 5, (ItemFormat) serializers[5].getValue(), background);
                    mask |= 32;
                    break;
                // An unexpected index goes to SerializationErrors.unknownField, and read returns
                // null instead of a Media.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        reader.endStructure(sdesc);
        // The constructor gets the mask, the six values in descriptor order, and a trailing null.
        return new UWAppEvent.Media(mask, flag, logo, whiteLogo, appLogo, conceptArt, background, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        // Each of the six entries is unwrapped with getValue and passed through
        // HitTestSourceHelper.getNullSafe, matching the nullable decoding in read.
        LazyOwner[] serializers = UWAppEvent.Media.$childSerializers;
        return new ItemFormat[]{HitTestSourceHelper.getNullSafe((ItemFormat) serializers[0].getValue()), HitTestSourceHelper.getNullSafe((ItemFormat) serializers[1].getValue()), HitTestSourceHelper.getNullSafe((ItemFormat) serializers[2].getValue()), HitTestSourceHelper.getNullSafe((ItemFormat) serializers[3].getValue()), HitTestSourceHelper.getNullSafe((ItemFormat) serializers[4].getValue()), HitTestSourceHelper.getNullSafe((ItemFormat) serializers[5].getValue())};
    }

}
