/*
 * Serializer in two modes set by kind: kind 0, used by dateInstance, writes and reads Date values
 * as ISO date-time strings in UTC, and any other kind passes strings through. Both modes read
 * blank strings as null and write a JSON null for a null value.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.Date;

public final class UWCompositeSerializer implements ItemFormat {
    public static final UWCompositeSerializer dateInstance = new UWCompositeSerializer(0);
    public final int kind;

    public UWCompositeSerializer(int i) {
        this.kind = i;
    }

    @Override
    public final SerialDescriptor createDescriptor() {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the descriptor built under the time-zone serializer's name in a
                // ContextualDescriptor; other kinds return their named descriptor directly.
                SerialDescriptorBuilder elementDescriptors =
                    RequestHelper.descriptorFor(
                        "com.syvinor.uwcore.ktx.UWGMTTimeZoneSerializer", SerializerModule.MODULE);
                return new ContextualDescriptor(elementDescriptors);
            default:
                return RequestHelper.descriptorFor(
                    "com.syvinor.uwcore.ktx.NullabelSerializer", SerializerModule.MODULE);
        }
    }

    @Override
    public final void serialize(JsonWriter jsonWriter, Object obj) {
        switch (this.kind) {
            case 0:
                Date date = (Date) obj;
                if (date != null) {
                    String str = null;
                    try {
                        // The Date's epoch milliseconds become an instant viewed in UTC before
                        // formatting.
                        str =
                            DateFormatter.isoDateTimeFormatter.format(
                                ZonedTime.ofInstant(
                                    InstantValue.ofEpochMilli(date.getTime()), ZoneRegion.UTC));
                    } catch (Exception e) {
                    }
                    // If formatting threw, str is still null and nothing is written for this
                    // value.
                    if (str != null) {
                        jsonWriter.value(str);
                        return;
                    }
                    return;
                }
                jsonWriter.nullValue();
                return;
            default:
                String str2 = (String) obj;
                if (str2 != null) {
                    jsonWriter.value(str2);
                    return;
                } else {
                    jsonWriter.nullValue();
                    return;
                }
        }
    }

    @Override
    public final Object deserialize(JsonReader jsonReader) {
        String str;
        switch (this.kind) {
            case 0:
                Date date = null;
                try {
                    // A reader with no next value yields null without consuming anything.
                    if (!jsonReader.hasNext()) {
                        return null;
                    }
                    String nextString = jsonReader.nextString();
                    // Empty or blank text reads as null.
                    if (nextString.length() == 0 || StringUtils.isBlank(nextString)) {
                        return null;
                    }
                    // A value without a time part is read as midnight UTC
                    if (!nextString.contains("T")) {
                        // Only a literal T is checked for, so any string that contains one goes to
                        // the parser unchanged.
                        nextString = nextString.concat("T00:00:00+00:00");
                    }
                    str = nextString;
                } catch (SerializationException e2) {
                    e2.printStackTrace();
                    return null;
                }
                // Parse failures leave date null, so malformed text also reads as null.
                try {
                    date =
                        new Date(
                            ZonedTime.parse(
                                str, DateFormatter.isoDateTimeFormatter).toInstant()
                                .toEpochMilli());
                } catch (Exception e) {
                }
                return date;
            default:
                str = jsonReader.nextString();
                // Blank or empty strings become null; anything else is returned as read.
                return (StringUtils.isBlank(str) || str.length() == 0) ? null : str;
        }
    }
}
