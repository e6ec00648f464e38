/*
 * Checks UWArtistSet built from stored rows, its SetTime reminder against the active event's time
 * zone, and UWEventData's content link when no languages are given. storeLineup runs before each
 * test and stores set 3 linked to artists 7 and 8, set 4 with no links, and artist 9 linked to
 * nothing.
 */
package com.syvinor.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syvinor.uwcore.providers.UWContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.eclipsesource.json.Json;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppSession;
import unnamed.DatabaseManager;
import unnamed.ParamsBuilder;
import unnamed.PreferencesEditorHolder;

@RunWith(RobolectricTestRunner.class)
public class UWArtistSetTest {

    @Before
    public void storeLineup() {
        // The context is set before the singleton is cleared, so getInstance below builds a new
        // database with it instead of returning one left by an earlier test.
        UWContextProvider.context = RuntimeEnvironment.getApplication();
        DatabaseManager.instance = null;
        DatabaseManager db = DatabaseManager.getInstance();
        db.execute("INSERT INTO artists_sets (set_o_id, set_title, set_day) VALUES (?, ?, ?)", 3, "Aurora & Friends", "2026-07-17");
        db.execute("INSERT INTO artists_sets (set_o_id, set_title, set_day) VALUES (?, ?, ?)", 4, "Nobody Yet", "2026-07-18");
        db.execute("INSERT INTO artists (art_o_id, art_name) VALUES (?, ?)", 7, "Aurora");
        db.execute("INSERT INTO artists (art_o_id, art_name) VALUES (?, ?)", 8, "Friends");
        db.execute("INSERT INTO artists (art_o_id, art_name) VALUES (?, ?)", 9, "Elsewhere");
        db.execute("INSERT INTO artists_sets_link (sa_set_id, sa_art_id) VALUES (?, ?)", 3, 7);
        db.execute("INSERT INTO artists_sets_link (sa_set_id, sa_art_id) VALUES (?, ?)", 3, 8);
    }

    @Test
    public void setFromStoredRowCarriesOnlyItsLinkedArtists() {
        Map<String, Object> row = new HashMap<>();
        // The id arrives as a Long here, as a String for set 4 and as an Integer in the reminder
        // test; the constructor accepts all three.
        row.put("set_o_id", 3L);
        row.put("set_title", "Aurora & Friends");
        UWArtistSet set = new UWArtistSet(row);

        assertEquals(3, set.getId());
        // Two artists, not three: artist 9 is stored but never linked to set 3.
        assertEquals(2, set.getArtists().size());
        assertEquals("Aurora", set.getArtists().get(0).mName);
        assertEquals(8, set.getArtists().get(1).mId);

        // A set no artist is linked to has no artist list at all.
        Map<String, Object> lonely = new HashMap<>();
        lonely.put("set_o_id", "4");
        assertNull(new UWArtistSet(lonely).getArtists());
    }

    @Test
    public void setReminderIsAtTheStartTimeInTheEventsTimeZone() {
        // A preferences holder is installed before the active event is set; the event carries only
        // a code and the time-zone name.
        PreferencesEditorHolder.instance = new PreferencesEditorHolder(RuntimeEnvironment.getApplication().getSharedPreferences("UWAppPrefs", 0));
        AppSession.getInstance().setActiveEvent(Json.object().add("code", "uw26")
                .add("date", Json.object().add("timezone", Json.object().add("name", "Europe/Amsterdam"))));

        Map<String, Object> row = new HashMap<>();
        row.put("set_o_id", 3);
        // SetTime is an inner class, so it is created through an UWArtistSet instance; both times
        // are local strings with no offset.
        UWArtistSet.SetTime time = new UWArtistSet(row).new SetTime("2026-07-17 21:00:00", "2026-07-17 22:30:00");

        // 21:00 in Amsterdam (summer time) is 19:00 UTC.
        assertEquals(Instant.parse("2026-07-17T19:00:00Z").toEpochMilli(), time.getNotificationTime().getTime());
    }

    @Test
    public void eventDataWithoutLanguagesHasNoContentLink() {
        // The params hold only color1, with no languages block.
        UWEventData data = new UWEventData(new ParamsBuilder(Json.object().add("color1", "#ff0000")));

        assertNull(data.getContentLinkForLanguage("nl"));
    }
}
