/*
 * Converts UWAppEvent.Passport objects to and from structured form through a nine-element
 * descriptor mixing strings, an int, a boolean, a list and two nullable strings. Writing delegates
 * to the model's write$Self$uwcore_ktx between beginStructure and endStructure. Reading loops over
 * element indices until -1, picks the decoder that matches each element's kind, sets a mask bit
 * per element seen, and passes the mask and values to the Passport constructor. Element order in
 * the descriptor must match the switch in read and the array in childSerializers.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.List;

import unnamed.BooleanSerializer;
import unnamed.CompositeReader;
import unnamed.CompositeWriter;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import unnamed.HitTestSourceHelper;
import unnamed.IntSerializer;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.LazyOwner;
import unnamed.RegistrationTypeListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.SerializationErrors;

public final class PassportSerializer implements GeneratedSerializer {
    /**
     * Needs to be assigned before the static block hands it to GeneratedDescriptor, since static
     * fields initialize in textual order.
     */
    public static final PassportSerializer INSTANCE = new PassportSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 9 matches the nine addElement calls, which give registration_title index 0
        // through location_label index 8.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppEvent.Passport", INSTANCE, 9);
        generatedDescriptor.addElement("registration_title", false);
        generatedDescriptor.addElement("register_status", false);
        generatedDescriptor.addElement("registration_code", false);
        generatedDescriptor.addElement("registration_notice", false);
        generatedDescriptor.addElement("registration_types", false);
        generatedDescriptor.addElement("subscription_code", false);
        generatedDescriptor.addElement("enable_subscription", false);
        generatedDescriptor.addElement("location_name", false);
        generatedDescriptor.addElement("location_label", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter encoder, Object value) {
        UWAppEvent.Passport passport = (UWAppEvent.Passport) value;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeWriter output = encoder.beginStructure(serialDesc);
        UWAppEvent.Passport.write$Self$uwcore_ktx(passport, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object read(JsonReader decoder) {
        SerialDescriptor sdesc = getDescriptor();
        CompositeReader reader = decoder.beginStructure(sdesc);
        // Only entries 7 and 8 of this array are read here. Element 4 uses
        // RegistrationTypeListSerializer.INSTANCE directly.
        LazyOwner[] serializers = UWAppEvent.Passport.$childSerializers;
        String registrationTitle = null;
        String registerStatus = null;
        String registrationCode = null;
        List registrationTypes = null;
        String subscriptionCode = null;
        String locationName = null;
        String locationLabel = null;
        // Primitive locals hold defaults when their element is absent: enableSubscription stays
        // false and registrationNotice stays 0. Reference locals stay null.
        boolean enableSubscription = false;
        boolean reading = true;
        // one bit per field that was present in the input
        int mask = 0;
        int registrationNotice = 0;
        while (reading) {
            int index = reader.decodeElementIndex(sdesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    registrationTitle = reader.decodeStringElement(sdesc, 0);
                    // Each bit is 1 shifted left by the index. Input with registration_title,
                    // registration_notice and enable_subscription gives 1 | 8 | 64 = 73, and all
                    // nine give 511.
                    mask |= 1;
                    break;
                case 1:
                    registerStatus = reader.decodeStringElement(sdesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    registrationCode = reader.decodeStringElement(sdesc, 2);
                    mask |= 4;
                    break;
                case 3:
                    // registration_notice is decoded as an int with decodeIntElement, not as a
                    // string.
                    registrationNotice = reader.decodeIntElement(sdesc, 3);
                    mask |= 8;
                    break;
                case 4:
                    // registration_types is the one list element and is nullable, so a decoded
                    // null leaves registrationTypes null while still setting bit 16.
                    registrationTypes = (List) reader.decodeNullableElement(sdesc, 4, RegistrationTypeListSerializer.INSTANCE, registrationTypes);
                    mask |= 16;
                    break;
                case 5:
                    subscriptionCode = reader.decodeStringElement(sdesc, 5);
                    mask |= 32;
                    break;
                case 6:
                    enableSubscription = reader.decodeBooleanElement(sdesc, 6);
                    mask |= 64;
                    break;
                case 7:
                    // location_name and location_label take their serializers from the lazy array
                    // through getValue. Each call reads index 7 or 8, matching its case number.
                    locationName = (String) reader.decodeNullableElement(sdesc, 7, (ItemFormat) serializers[7].getValue(), locationName);
                    mask |= 128;
                    break;
                case 8:
                    locationLabel = (String) reader.decodeNullableElement(sdesc, 8, (ItemFormat) serializers[8].getValue(), locationLabel);
                    mask |= 256;
                    break;
                // An index outside 0..8 goes to SerializationErrors.unknownField, and read returns
                // null without building a Passport.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        reader.endStructure(sdesc);
        // The constructor receives the mask, the nine values in descriptor order, and a trailing
        // null.
        return new UWAppEvent.Passport(mask, registrationTitle, registerStatus, registrationCode, registrationNotice, registrationTypes, subscriptionCode, enableSubscription, locationName, locationLabel, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        LazyOwner[] serializers = UWAppEvent.Passport.$childSerializers;
        // The three nullable elements are wrapped through HitTestSourceHelper.getNullSafe, while
        // the string, int and boolean slots use bare shared instances.
        ItemFormat registrationTypes = HitTestSourceHelper.getNullSafe(RegistrationTypeListSerializer.INSTANCE);
        ItemFormat locationName = HitTestSourceHelper.getNullSafe((ItemFormat) serializers[7].getValue());
        ItemFormat locationLabel = HitTestSourceHelper.getNullSafe((ItemFormat) serializers[8].getValue());
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot order here must match the descriptor: three strings, int, list, string, boolean,
        // then the two nullable strings.
        return new ItemFormat[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, registrationTypes, stringSerializer, BooleanSerializer.INSTANCE, locationName, locationLabel};
    }

}
