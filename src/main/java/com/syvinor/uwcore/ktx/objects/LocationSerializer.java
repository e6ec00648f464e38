/*
 * Converts UWAppEvent.Location objects to and from structured form using a five-element descriptor
 * whose elements are all plain strings. Writing wraps the model's write$Self$uwcore_ktx between
 * beginStructure and endStructure. Reading collects elements by index until the reader returns -1,
 * sets one mask bit per element seen, and then builds the Location. Descriptor order, the switch
 * cases in read and the childSerializers array must stay aligned.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.CompositeReader;
import unnamed.CompositeWriter;
import unnamed.GeneratedDescriptor;
import unnamed.GeneratedSerializer;
import unnamed.ItemFormat;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.SerializationErrors;

public final class LocationSerializer implements GeneratedSerializer {
    /**
     * Must come before the static block, which passes it to GeneratedDescriptor while static
     * fields are still being set in textual order.
     */
    public static final LocationSerializer INSTANCE = new LocationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 5 matches the addElement calls. Their order gives title index 0 through
        // country index 4.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.syvinor.uwcore.ktx.objects.UWAppEvent.Location", INSTANCE, 5);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("dates", false);
        generatedDescriptor.addElement("venue", false);
        generatedDescriptor.addElement("city", false);
        generatedDescriptor.addElement("country", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter encoder, Object value) {
        UWAppEvent.Location location = (UWAppEvent.Location) value;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeWriter output = encoder.beginStructure(serialDesc);
        UWAppEvent.Location.write$Self$uwcore_ktx(location, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object read(JsonReader decoder) {
        SerialDescriptor sdesc = getDescriptor();
        CompositeReader reader = decoder.beginStructure(sdesc);
        // All five locals stay null if their element is absent. They are decoded with
        // decodeStringElement, so none is read as nullable.
        String title = null;
        String dates = null;
        String venue = null;
        String city = null;
        String country = null;
        boolean reading = true;
        // one bit per field that was present in the input
        int mask = 0;
        while (reading) {
            int index = reader.decodeElementIndex(sdesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    title = reader.decodeStringElement(sdesc, 0);
                    // Bit values are 1 shifted left by the index. Input with title and city only
                    // gives 1 | 8 = 9, and all five present give 31.
                    mask |= 1;
                    break;
                case 1:
                    dates = reader.decodeStringElement(sdesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    venue = reader.decodeStringElement(sdesc, 2);
                    mask |= 4;
                    break;
                case 3:
                    city = reader.decodeStringElement(sdesc, 3);
                    mask |= 8;
                    break;
                case 4:
                    country = reader.decodeStringElement(sdesc, 4);
                    mask |= 16;
                    break;
                // An index other than -1 to 4 goes to SerializationErrors.unknownField, and read
                // returns null without building a Location.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        reader.endStructure(sdesc);
        // Values go in descriptor order after the mask, with a trailing null argument last.
        return new UWAppEvent.Location(mask, title, dates, venue, city, country, null);
    }

    @Override
    public final ItemFormat[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One shared StringSerializer fills all five slots, with no getNullSafe wrapping, which
        // matches the non-nullable string decoding in read.
        return new ItemFormat[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

}
