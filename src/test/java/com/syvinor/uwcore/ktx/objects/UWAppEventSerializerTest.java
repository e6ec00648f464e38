/*
 * Decodes one full event JSON through the UWAppEvent serializer and checks field mapping, nullable
 * and defaulted fields, a list sent as false, a day ending past midnight, and that a missing code
 * is refused. It uses plain JUnit without Robolectric, so the serializers run as ordinary Kotlin
 * code.
 */
package com.syvinor.uwcore.ktx.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class UWAppEventSerializerTest {
    /**
     * The JSON sends many fields as null, sends group and registration_types as false where other
     * types are read, and gives appdata no status key.
     */
    private static final String EVENT = "{"
            + "\"title_label\":\"Summer Fest\",\"title_label_short\":\"SF\",\"type\":\"festival\",\"type_key\":\"fest\","
            + "\"group\":false,\"url\":\"https://example.org\",\"privacy\":null,\"terms\":null,\"brand_id\":null,"
            + "\"active_year\":2024,\"requires_activation\":true,\"app\":true,\"web\":false,\"code\":\"SF24\","
            + "\"on_sale_link\":\"https://tickets.example.org\",\"contact\":null,\"keywords\":[{\"keyword\":\"beach\"}],"
            + "\"set_times_updated\":null,"
            + "\"date\":{\"timezone\":{\"name\":\"Europe/Amsterdam\",\"offset\":\"+02:00\"},\"label\":\"July\","
            + "\"days\":[{\"date\":\"2024-07-20\",\"start_time\":\"22:00:00\",\"end_time\":\"02:00:00\"}]},"
            + "\"locations\":[{\"title\":\"Main\",\"dates\":\"20 July\",\"venue\":\"Beach\",\"city\":\"Zandvoort\",\"country\":\"NL\"}],"
            + "\"media\":{\"flag\":null,\"logo\":\"logo.png\",\"white_logo\":null,\"app_logo\":null,\"concept_art\":null,\"background\":null},"
            + "\"passport\":{\"registration_title\":\"Register\",\"register_status\":\"open\",\"registration_code\":\"R1\","
            + "\"registration_notice\":3,\"registration_types\":false,\"subscription_code\":\"S1\",\"enable_subscription\":false,"
            + "\"location_name\":null,\"location_label\":null},"
            + "\"appdata\":{\"apple_music\":false,\"artists_status\":\"2\",\"artists_status_label\":null,\"avatar\":null,"
            + "\"background\":{\"2x\":null,\"3x\":null,\"android\":\"bg.png\"},\"color1\":\"#ff0000\",\"color2\":null,\"color3\":null,"
            + "\"logo\":null,\"header\":null,\"languages\":[{\"code\":\"en\",\"label\":\"English\",\"url\":\"https://example.org/en\"}],"
            + "\"status_label\":null},"
            + "\"visibility\":{\"updates\":true,\"events\":true,\"overlay\":false,\"home_event\":true,\"points\":false,\"app\":true,\"news\":true}"
            + "}";

    @Test
    public void decodesAnEventThroughItsSerializers() {
        // Json.Default does not ignore unknown keys, so this decode also fails if EVENT carries a
        // key the serializers do not declare.
        UWAppEvent event = Json.Default.decodeFromString(UWAppEvent.Companion.serializer(), EVENT);

        // The title comes from title_label and the ticket link from on_sale_link.
        assertEquals("Summer Fest", event.getTitle());
        assertEquals("https://tickets.example.org", event.getTicketLink());
        // A value that is not a string reads as null; an absent optional block stays null
        assertNull(event.getGroup());
        assertNull(event.getZohoDesk());
        // "2" is the code of Stages; the absent app status takes its default
        assertEquals(UWEventArtistStatus.Stages, event.getAppData().getArtistsStatus());
        assertEquals(UWEventAppStatus.Offseason, event.getAppData().getStatus());
        assertEquals("bg.png", event.getAppData().getBackground().getAndroid());
        // registration_types sent as false gives an empty list
        assertTrue(event.getPassport().getRegistrationTypes().isEmpty());
        // A day ending at 02:00 after a 22:00 start ends on the next day, four hours later
        List<EventDayFormatted> days = event.getDate().getDays();
        assertEquals(1, days.size());
        // 22:00 to 02:00 the next day is 4 × 3600 × 1000 = 14,400,000 ms between the two Date
        // values.
        assertEquals(4 * 3600 * 1000L, days.get(0).endTime.getTime() - days.get(0).startTime.getTime());
    }

    @Test(expected = MissingFieldException.class)
    public void anEventWithoutItsCodeIsRefused() {
        // The key is removed together with its trailing comma, so the JSON stays valid and the
        // missing required field is the only fault.
        Json.Default.decodeFromString(UWAppEvent.Companion.serializer(), EVENT.replace("\"code\":\"SF24\",", ""));
    }
}
