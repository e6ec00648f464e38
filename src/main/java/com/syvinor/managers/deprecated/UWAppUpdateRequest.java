/*
 * Downloads one JSON payload for an event app and rewrites local database tables, settings rows
 * and preferences from it, running as a WorkManager worker. doWork fetches the URL from its input
 * data and reads active_year from the "data" object into activeYear. It then walks every other
 * top-level member, maps its key to a section number and reshapes that section into flat row
 * arrays. These are handed to clearTable and addStatements together with column maps from
 * SectionRegistry. Afterwards it runs each entry of pendingStatements while reporting progress,
 * stores app status values, and reports failures through the UpdateResult in sqlSink.
 */
package com.syvinor.managers.deprecated;

import unnamed.CursorUtils;

import com.syvinor.uwcore.utils.DeviceUtils;

import unnamed.PreferencesEditorHolder;

import unnamed.AppSession;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Checks;

import com.android.volley.toolbox.RequestFuture;
import com.syvinor.objects.UWEventData;
import com.syvinor.uwcore.base.objects.UWAppUpdate;
import com.syvinor.uwcore.requests.UWURLRequestMethod;
import com.syvinor.uwcore.requests.UWURLRequest;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import sections.SectionRegistry;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import updates.SqlStatement;
import updates.UpdateResult;

/**
 * Worker whose request URL and optional token come from the WorkerParameters input data; the
 * constructor only forwards to UWAppUpdate and every step happens inside doWork.
 */
@Deprecated
public class UWAppUpdateRequest extends UWAppUpdate {

    /**
     * Year that every _settings read and write is filtered by; it is filled from data.active_year
     * at the start of doWork and is 0 on a new instance until then.
     */
    public int activeYear;

    public UWAppUpdateRequest(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns Success only when the payload parsed, the worker was not stopped, at least one
     * statement was pending and every statement succeeded. Every other path returns Failure: a
     * missing active_year returns empty output, and the rest carry the sqlSink data through
     * getFailureData.
     */
    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // Both keys come from the input Data the worker was enqueued with; a missing URL skips the
        // request entirely and ends in the -1 failure at the bottom.
        String url = getInputData().getString("URL");
        String secret = getInputData().getString("ACCESS_TOKEN");

        JsonValue jsonValue = null;

        // The request needs a live context: if contextRef is null or its get() returns null,
        // nothing is fetched and jsonValue stays null.
        if (contextRef != null && contextRef.get() != null && url != null) {

            Map<String, String> postParams = new HashMap<>();
            // The token travels in the parameter map only when present; the request is still sent
            // without it.
            if (secret != null) {
                postParams.put("access_token", secret);
            }

            // RequestFuture turns the callback-based Volley request into a blocking call: the
            // request reports its result into the future, and get waits for it.
            RequestFuture<JsonValue> future = RequestFuture.newFuture();
            new UWURLRequest(url, postParams, UWURLRequestMethod.GET, future).send();

            try {
                // Blocks for up to 10 seconds; a timeout, interrupt or request error is only
                // printed and leaves jsonValue null, which leads to the -1 failure.
                jsonValue = future.get(10L, TimeUnit.SECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                e.printStackTrace();
            }
        }

        // Only a JSON object root is handled; an array or scalar body also falls through to the -1
        // failure at the end.
        if (jsonValue != null && jsonValue.isObject()) {
            JsonObject mainObject = jsonValue.asObject();
            JsonValue appDataValue = mainObject.get("data");
            // Removing "data" keeps it out of the member loop below, where it matches no section;
            // appDataValue still holds it for the active_year read here and for the appdata step
            // after the statements run.
            mainObject.remove("data");

            if (appDataValue != null && appDataValue.isObject()) {
                JsonObject valueObject = appDataValue.asObject();
                // When "data" is an object, active_year must be present and non-null, or the
                // worker fails at once with empty output before any table is touched. If "data" is
                // missing or not an object, activeYear keeps its current value and the update
                // continues.
                Integer year = getOptionalInt("active_year", valueObject);
                if (year == null) {
                    return new ListenableWorker.Result.Failure(Data.EMPTY);
                } else {
                    activeYear = year;
                }
            }

            // These locals are shared by all cases and reassigned per section; lineupMap, for
            // instance, also holds the livesets and sitemap column maps.
            LinkedHashMap<String, String> ticketTypeMap;
            LinkedHashMap<String, String> wristBandMap;
            LinkedHashMap<String, String> artistsMap;
            LinkedHashMap<String, String> setsMap;
            LinkedHashMap<String, String> setsLinkMap;
            LinkedHashMap<String, String> lineupMap;
            LinkedHashMap<String, String> galMap;
            JsonArray sponsors;
            Integer sustainabilityOrderId;
            JsonArray sustainabilityData;
            JsonArray sets;
            JsonArray artists;
            JsonArray infoData;
            Integer infoOrderId;
            JsonArray infoSectionsArray;
            LinkedHashMap<String, String> infoCols;
            LinkedHashMap<String, String> infoItemsCols;

            // Members are visited in the order the server sent them, so the clearTable and
            // addStatements calls happen in that order across sections.
            for (JsonObject.Member member : mainObject) {

                String key = member.getName();
                int subtype = -1;

                JsonValue value = member.getValue();

                // Maps each known top-level key to a section number; matching is exact and
                // case-sensitive, so an unknown or differently cased key keeps subtype -1, which
                // no case below handles.
                switch (key) {
                    case "socials":
                        subtype = 0;
                        break;

                    case "sponsors":
                        subtype = 1;
                        break;

                    case "camera":
                        subtype = 2;
                        break;

                    case "tickets":
                        subtype = 3;
                        break;

                    case "hotels":
                        subtype = 4;
                        break;

                    case "wristbands":
                        subtype = 5;
                        break;

                    case "stages":
                        subtype = 6;
                        break;

                    case "artists":
                        subtype = 7;
                        break;

                    case "faqs":
                        subtype = 8;
                        break;

                    case "info":
                        subtype = 9;
                        break;

                    case "sets":
                        subtype = 10;
                        break;

                    case "lineups":
                        subtype = 11;
                        break;

                    case "galleries":
                        subtype = 12;
                        break;

                    case "sustainability":
                        subtype = 13;
                        break;

                    case "livesets":
                        subtype = 14;
                        break;

                    case "sitemap":
                        subtype = 15;
                        break;
                }

                // Each case checks the value's JSON type first and skips the member without any
                // write when the type does not match.
                switch (subtype) {

                    case 0:

                        // Social links go straight to the _settings row for activeYear instead of
                        // through addStatements.
                        if (value.isObject()) {
                            saveSocialLinks(value.asObject());
                        }
                        break;

                    case 1:

                        if (value.isArray()) {
                            // The sponsors table is cleared before the column map is checked, so
                            // when no "sponsors" map is registered the table ends up empty with no
                            // rows added.
                            sponsors = value.asArray();

                            clearTable("sponsors");

                            LinkedHashMap<String, String> sponsorsMap = getSectionMap("sponsors");
                            if (sponsorsMap == null) {
                                break;
                            }

                            // Sponsors pass a null key column, whereas stages, artists and similar
                            // sections pass the map's "id" entry.
                            addStatements("sponsors", sponsors, null, sponsorsMap);
                        }
                        break;

                    case 2:

                        if (value.isArray()) {
                            value.asArray();

                            try {
                                Checks.requireNotNull((Context) contextRef.get(), "Context is null");

                                AppSession.getInstance();

                                // no current event is resolved here, so this check always fails
                                Checks.requireNotNull(null, "Current Event is null");
                            } catch (NullPointerException | IllegalStateException | SecurityException e) {
                                e.toString();
                            }
                        }
                        break;

                    case 3:

                        if (value.isObject()) {

                            JsonObject ticketsObject = value.asObject();

                            // Header text and availability come from the tickets object and are
                            // copied into every ticket type row; a missing or non-string info
                            // becomes an empty string, and a missing or non-boolean available
                            // counts as false.
                            String info = ticketsObject.get("info") != null && ticketsObject.get("info").isString() ? ticketsObject.get("info").asString() : "";
                            boolean active = ticketsObject.get("available") != null && ticketsObject.get("available").isBoolean() && ticketsObject.get("available").asBoolean();

                            JsonArray ticketsTypes = new JsonArray();
                            JsonArray typeTickets = new JsonArray();

                            // Without a "types" member no ticket table is cleared or filled.
                            // "types" must be an array of objects, because asArray and asObject
                            // throw UnsupportedOperationException for other JSON types.
                            if (ticketsObject.get("types") == null) {
                                break;
                            }

                            for (JsonValue ticketType : ticketsObject.get("types").asArray()) {

                                JsonObject typeTicketsObject = ticketType.asObject();
                                JsonObject typeObject = new JsonObject();
                                typeObject.add("header", info);
                                typeObject.add("active", active);
                                // A type whose id DeviceUtils.toNumber cannot convert is skipped
                                // together with all of its tickets.
                                Number id = DeviceUtils.toNumber(typeTicketsObject.get("id"));
                                if (id == null) {
                                    continue;
                                }
                                int tId = id.intValue();

                                // Non-array members become columns of the type row. The "tickets"
                                // array, matched case-insensitively, is flattened into separate
                                // rows that each carry the parent id as type_id, and other arrays
                                // are dropped. Type id 5 with two tickets yields one type row plus
                                // two ticket rows with type_id 5.
                                for (JsonObject.Member typeMember : typeTicketsObject) {

                                    String typeKey = typeMember.getName();
                                    JsonValue val = typeMember.getValue();

                                    if (!val.isArray()) {
                                        typeObject.add(typeKey, val);
                                    } else {
                                        if (val.isArray() && typeKey.equalsIgnoreCase("tickets")) {

                                            for (JsonValue ticket : val.asArray()) {
                                                JsonObject ticketObject = ticket.asObject();
                                                JsonObject jObj = new JsonObject();
                                                jObj.add("type_id", tId);
                                                for (JsonObject.Member m : ticketObject) {
                                                    jObj.add(m.getName(), m.getValue());
                                                }
                                                typeTickets.add(jObj);
                                            }
                                        }
                                    }
                                }

                                // header and active are always present, so this check passes only
                                // when the type contributed at least one member of its own.
                                if (typeObject.size() > 2) {
                                    ticketsTypes.add(typeObject);
                                }
                            }

                            // Column maps are keyed by section name, which here differs from the
                            // table name ("ticket_types" for table "tickets_types"). Both ticket
                            // tables are cleared only after this first lookup succeeds.
                            ticketTypeMap = getSectionMap("ticket_types");
                            if (ticketTypeMap == null) {
                                break;
                            }

                            clearTable("tickets_types");
                            clearTable("tickets_types_tickets");

                            addStatements("tickets_types", ticketsTypes, ticketTypeMap.get("id"), ticketTypeMap);

                            // If the second map is missing, tickets_types_tickets has already been
                            // cleared and receives no rows.
                            ticketTypeMap = getSectionMap("ticket_types_tickets");
                            if (ticketTypeMap == null) {
                                break;
                            }

                            addStatements("tickets_types_tickets", typeTickets, ticketTypeMap.get("id"), ticketTypeMap);
                        }
                        break;

                    case 4:

                        // Hotels arrive as one string and are stored in the hotels column of the
                        // activeYear settings row.
                        if (value.isString()) {
                            saveHotels(value.asString());
                        }
                        break;

                    case 5:

                        // Only object and array members are kept, each stored as its JSON text, so
                        // a member {"a":1} becomes the string "{"a":1}"; scalar members are
                        // dropped. All kept members form one single row.
                        if (value.isObject()) {

                            JsonObject wristBand = value.asObject();

                            wristBandMap = getSectionMap("wristband_activation");
                            if (wristBandMap == null) {
                                break;
                            }

                            JsonArray jArray = new JsonArray();
                            JsonObject jObj = new JsonObject();
                            for (JsonObject.Member m : wristBand) {
                                JsonValue val = m.getValue();
                                String wristKey = m.getName();

                                if (val.isObject()) {
                                    jObj.add(wristKey, val.toString());
                                } else if (val.isArray()) {
                                    jObj.add(wristKey, val.toString());
                                }
                            }
                            jArray.add(jObj);

                            // The table is cleared only when at least one member survived, so a
                            // wristband object made only of scalars leaves the existing table
                            // untouched.
                            if (jObj.size() == 0) {
                                break;
                            }

                            clearTable("wristband_activation");
                            addStatements("wristband_activation", jArray, null, wristBandMap);
                        }

                        break;

                    case 6:

                        if (value.isArray()) {

                            JsonArray stagesData = value.asArray();

                            // Stage rows pass through unchanged; the map's "id" entry names the
                            // key column given to addStatements.
                            LinkedHashMap<String, String> stagesMap = getSectionMap("stages");
                            if (stagesMap == null) {
                                break;
                            }

                            clearTable("stages");
                            addStatements("stages", stagesData, stagesMap.get("id"), stagesMap);

                        }
                        break;

                    case 7:

                        if (value.isArray()) {

                            artists = value.asArray();

                            // The artists table is not cleared here, unlike stages or sponsors;
                            // rows are added on top of what it holds.
                            artistsMap = getSectionMap("artists");
                            if (artistsMap == null) {
                                break;
                            }

                            addStatements("artists", artists, artistsMap.get("id"), artistsMap);
                        }

                        break;

                    case 8:

                        // FAQs come in two shapes: a plain array of rows, or an object whose
                        // "data" array holds the rows next to contact, terms and privacy links. An
                        // IllegalStateException from clearTable is swallowed, so the FAQ rows are
                        // still added when clearing fails.
                        if (value.isArray()) {

                            JsonArray faqsData = value.asArray();

                            try {
                                clearTable("faq");
                            } catch (IllegalStateException e) { }

                            LinkedHashMap<String, String> fMap = getSectionMap("faq");
                            if (fMap == null) {
                                break;
                            }

                            addStatements("faq", faqsData, null, fMap);
                        } else if (value.isObject()) {
                            JsonObject faqsData = value.asObject();
                            // The contact URL is written to the activeYear settings row before the
                            // "data" check, so it is saved even when "data" is absent; a missing
                            // contact_url stores null.
                            DatabaseHelper.getInstance().update("UPDATE _settings SET contact = ? WHERE year = ?", faqsData.getString("contact_url", null), activeYear);

                            if (faqsData.get("data") == null) {
                                break;
                            }

                            // "data" must be an array here; asArray throws for any other JSON
                            // type.
                            JsonArray faqs = faqsData.get("data").asArray();

                            try {
                                clearTable("faq");
                            } catch (IllegalStateException e) { }

                            LinkedHashMap<String, String> fMap = getSectionMap("faq");
                            if (fMap != null) {
                                addStatements("faq", faqs, null, fMap);
                            }

                            // Terms and privacy URLs are stored only when present and non-null, so
                            // an absent key leaves the earlier preference as it was; commit runs
                            // either way.
                            faqsData.remove("data");
                            PreferencesEditorHolder pref = PreferencesEditorHolder.getInstance();
                            String terms = getOptionalString(faqsData, "terms", null);
                            if (terms != null) {
                                pref.putString("UWAppTermsURL", terms);
                            }
                            String privacy = getOptionalString(faqsData, "privacy", null);
                            if (privacy != null) {
                                pref.putString("UWAppPrivacyURL", privacy);
                            }
                            pref.commit();
                        }
                        break;

                    case 9:

                        if (value.isArray()) {

                            // Each info entry with a non-empty "sections" array becomes one info
                            // row with a sequential info_o_id, and each object in its sections
                            // becomes an info_items row whose info_id is that number. Skipped
                            // entries use up no number: for A (two sections), B (none) and C (one
                            // section), A gets 1, C gets 2, and the items get 1, 1, 2.
                            JsonArray infoObject = value.asArray();

                            infoData = new JsonArray();
                            infoSectionsArray = new JsonArray();
                            infoOrderId = 1;

                            // Non-object entries, and entries whose sections member is missing,
                            // not an array or empty, are skipped.
                            for (JsonValue val : infoObject) {

                                if (val.isObject()) {
                                    JsonObject valObj = val.asObject();

                                    if (valObj.get("sections") == null || !valObj.get("sections").isArray()) {
                                        continue;
                                    }

                                    JsonArray sections = valObj.get("sections").asArray();

                                    if (sections.size() == 0) {
                                        continue;
                                    }

                                    // The nested array is removed from valObj in place so that it
                                    // is not stored as a column of the info row.
                                    valObj.remove("sections");
                                    valObj.add("info_o_id", infoOrderId);
                                    infoData.add(valObj);

                                    for (JsonValue v : sections) {
                                        if (!v.isObject()) {
                                            continue;
                                        }

                                        JsonObject vObj = v.asObject();
                                        vObj.add("info_id", valObj.get("info_o_id"));
                                        infoSectionsArray.add(vObj);
                                    }
                                    infoOrderId++;
                                }
                            }

                            // Each map is checked right before its own table is cleared, so a
                            // missing "info_items" map leaves info refreshed while info_items
                            // keeps its old rows.
                            infoCols = getSectionMap("info");
                            if (infoCols == null) {
                                break;
                            }

                            clearTable("info");
                            addStatements("info", infoData, null, infoCols);

                            infoItemsCols = getSectionMap("info_items");
                            if (infoItemsCols == null) {
                                break;
                            }

                            clearTable("info_items");
                            addStatements("info_items", infoSectionsArray, null, infoItemsCols);
                        }
                        break;

                    case 10:
                        if (value.isArray()) {
                            // Each set object becomes one artists_sets row with its string values
                            // HTML-decoded, so "Drum &amp; Bass" becomes "Drum & Bass". Its
                            // "artists" array is split into artists_sets_link rows tagged with
                            // set_id, and any other array is dropped.
                            sets = value.asArray();

                            JsonArray setsData = new JsonArray();
                            // artists is reset here, so link rows come only from this sets payload
                            // and not from an earlier "artists" member.
                            artists = new JsonArray();

                            for (JsonValue val : sets) {

                                if (!val.isObject()) {
                                    continue;
                                }

                                JsonObject valObj = val.asObject();

                                JsonObject setsObject = new JsonObject();

                                // A set without a convertible id is skipped entirely, along with
                                // its artists.
                                Number id = DeviceUtils.toNumber(valObj.get("id"));
                                if (id == null) {
                                    continue;
                                }
                                int setId = id.intValue();

                                for (JsonObject.Member setMember : valObj) {

                                    String setKey = setMember.getName();
                                    if (setKey == null) {
                                        continue;
                                    }

                                    if (setKey.equalsIgnoreCase("id")) {
                                        setsObject.add(setKey, setId);
                                    }

                                    JsonValue setsValue = setMember.getValue();

                                    if (!setsValue.isArray()) {

                                        if (setsValue.isString()) {
                                            String decode = setsValue.asString();
                                            setsObject.add(setKey, Html.fromHtml(decode, Html.FROM_HTML_MODE_COMPACT).toString());
                                        } else {
                                            setsObject.add(setKey, setsValue);
                                        }
                                    } else {

                                        if (setKey.equalsIgnoreCase("artists")) {

                                            for (JsonValue artistVal : setsValue.asArray()) {

                                                if (!artistVal.isObject()) {
                                                    continue;
                                                }

                                                JsonObject artistObject = artistVal.asObject();
                                                JsonObject artObject = new JsonObject();
                                                artObject.add("set_id", setId);
                                                for (JsonObject.Member m : artistObject) {
                                                    if (m.getName() != null) {
                                                        artObject.add(m.getName(), m.getValue());
                                                    }
                                                }

                                                artists.add(artObject);

                                            }
                                        }
                                    }
                                }

                                if (setsObject.size() > 0) {
                                    setsData.add(setsObject);
                                }
                            }

                            setsMap = getSectionMap("sets");
                            if (setsMap == null) {
                                break;
                            }

                            // A failed clear of artists_sets stops this section before anything is
                            // added, and the link table is left untouched.
                            try {
                                clearTable("artists_sets");
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                break;
                            }
                            addStatements("artists_sets", setsData, setsMap.get("id"), setsMap);

                            setsLinkMap = getSectionMap("sets_link");
                            if (setsLinkMap == null) {
                                break;
                            }

                            clearTable("artists_sets_link");
                            // Link rows take the "set_id" entry of the sets map as their key
                            // column, while their columns come from the sets_link map.
                            addStatements("artists_sets_link", artists, setsMap.get("set_id"), setsLinkMap);
                        }
                        break;

                    case 11:

                        // Only lineups.previous.data is stored, into lineup_history. A missing or
                        // JSON null "previous" jumps to the next top-level member. A non-object
                        // "previous" or non-array "data" makes asObject or asArray throw
                        // UnsupportedOperationException, which is caught and printed so the
                        // remaining members are still processed.
                        if (value.isObject()) {
                            try {
                                JsonObject lineUpsData = value.asObject();

                                if (lineUpsData.get("previous") == null || lineUpsData.get("previous").isNull()) {
                                    continue;
                                }

                                JsonObject lineupObject = lineUpsData.get("previous").asObject();

                                if (lineupObject.get("data") == null) {
                                    break;
                                }

                                JsonArray lineups = lineupObject.get("data").asArray();

                                // lineup_history is cleared before the column map is looked up, so
                                // a missing "lineups" map leaves it empty.
                                clearTable("lineup_history");

                                lineupMap = getSectionMap("lineups");
                                if (lineupMap == null) {
                                    break;
                                }
                                addStatements("lineup_history", lineups, null, lineupMap);
                            } catch (UnsupportedOperationException e) {
                                e.printStackTrace();
                                value.toString();
                            }
                        }
                        break;

                    case 12:

                        // Each gallery becomes one galleries row built from its non-array members.
                        // Its "featured" and "images" arrays become galleries_images rows tagged
                        // with gal_id, and featured rows also get featured = 1.
                        if (value.isArray()) {
                            JsonArray galleries = value.asArray();

                            JsonArray galsData = new JsonArray();
                            JsonArray imagesData = new JsonArray();

                            for (JsonValue val : galleries) {

                                // Entries must be objects; asObject throws
                                // UnsupportedOperationException for any other value, and this case
                                // does not catch it.
                                JsonObject valObj = val.asObject();

                                JsonObject galObj = new JsonObject();

                                JsonArray images = new JsonArray();

                                Number id = DeviceUtils.toNumber(valObj.get("id"));
                                if (id == null) {
                                    continue;
                                }
                                int galId = id.intValue();

                                for (JsonObject.Member galMember : valObj) {
                                    String galKey = galMember.getName();
                                    JsonValue galValue = galMember.getValue();

                                    if (!galValue.isArray()) {
                                        galObj.add(galKey, galValue);
                                    } else {

                                        if (galValue.isArray()) {

                                            if (galKey.equalsIgnoreCase("featured")) {

                                                for (JsonValue v : galValue.asArray()) {
                                                    JsonObject featureObj = new JsonObject();
                                                    featureObj.add("gal_id", galId);
                                                    featureObj.add("featured", 1);

                                                    for (JsonObject.Member m : v.asObject()) {
                                                        featureObj.add(m.getName(), m.getValue());
                                                    }

                                                    // Duplicates within one gallery are dropped by JSON
                                                    // equality of the whole row. The same image listed
                                                    // in both "featured" and "images" is still kept
                                                    // twice, because the featured row carries the extra
                                                    // featured member.
                                                    if (!images.values().contains(featureObj)) {
                                                        images.add(featureObj);
                                                    }
                                                }

                                            } else if (galKey.equalsIgnoreCase("images")) {

                                                for (JsonValue v : galValue.asArray()) {
                                                    JsonObject imageObj = new JsonObject();
                                                    imageObj.add("gal_id", galId);
                                                    for (JsonObject.Member m : v.asObject()) {
                                                        imageObj.add(m.getName(), m.getValue());
                                                    }

                                                    if (!images.values().contains(imageObj)) {
                                                        images.add(imageObj);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Every gallery row is added, even one with no plain members, and
                                // its image rows are appended to the shared imagesData list.
                                galsData.add(galObj);

                                for (JsonValue i : images) {
                                    imagesData.add(i);
                                }
                            }

                            // galleries_images is cleared before the map lookups, while this case
                            // calls clearTable only for galleries_images and never for galleries.
                            clearTable("galleries_images");

                            galMap = getSectionMap("galleries");
                            if (galMap == null) {
                                break;
                            }
                            addStatements("galleries", galsData, galMap.get("id"), galMap);

                            galMap = getSectionMap("galleries_images");
                            if (galMap == null) {
                                break;
                            }
                            addStatements("galleries_images", imagesData, null, galMap);
                        }
                        break;

                    case 13:

                        if (value.isObject()) {

                            // The header row is rebuilt from content and soon only, with null for
                            // either one when absent; the "data" array is processed only when
                            // present as an array.
                            JsonObject susData = value.asObject();
                            LinkedHashMap<String, String> susMap = getSectionMap("sustainability_header");
                            if (susMap == null) {
                                break;
                            }
                            clearTable("sustainability_header");
                            JsonObject susHeader = new JsonObject();
                            susHeader.add("content", susData.getString("content", null));
                            susHeader.add("soon", susData.getString("soon", null));
                            JsonArray susArr = new JsonArray();
                            susArr.add(susHeader);
                            addStatements("sustainability_header", susArr, null, susMap);

                            if (susData.get("data") != null && susData.get("data").isArray()) {
                                sustainabilityData = susData.get("data").asArray();

                                if (sustainabilityData == null) {
                                    break;
                                }

                                JsonArray sustainabilities = new JsonArray();
                                sustainabilityOrderId = 1;

                                JsonArray susItems = new JsonArray();

                                // Entries with a non-empty sections array take the next sus_o_id,
                                // pass it to their items as sus_id, and then advance the counter.
                                // Entries with an empty array are skipped, and entries without a
                                // sections array take the current number without advancing it. For
                                // A (sections), B (none) and C (sections), A gets 1 and both B and
                                // C get 2.
                                for (JsonValue value1 : sustainabilityData) {

                                    if (!value1.isObject()) {
                                        continue;
                                    }

                                    JsonObject valObj = value1.asObject();
                                    if (valObj.get("sections") != null && valObj.get("sections").isArray()) {
                                        JsonArray sections = valObj.get("sections").asArray();

                                        if (sections.size() == 0) {
                                            continue;
                                        }

                                        valObj.remove("sections");
                                        valObj.add("sus_o_id", sustainabilityOrderId);
                                        sustainabilities.add(valObj);

                                        for (JsonValue v : sections) {
                                            if (!v.isObject()) {
                                                continue;
                                            }

                                            JsonObject vObj = v.asObject();
                                            vObj.add("sus_id", valObj.get("sus_o_id"));
                                            susItems.add(vObj);
                                        }
                                        sustainabilityOrderId++;

                                    } else {
                                        valObj.remove("sections");
                                        valObj.add("sus_o_id", sustainabilityOrderId);
                                        sustainabilities.add(valObj);
                                    }
                                }

                                susMap = getSectionMap("sustainability");
                                if (susMap == null) {
                                    break;
                                }

                                // Each table is cleared only after its own map lookup succeeds, so
                                // a missing items map leaves sustainability_items unchanged.
                                clearTable("sustainability");
                                addStatements("sustainability", sustainabilities, null, susMap);

                                susMap = getSectionMap("sustainability_items");
                                if (susMap == null) {
                                    break;
                                }

                                clearTable("sustainability_items");
                                addStatements("sustainability_items", susItems, null, susMap);
                            }
                        }
                        break;

                    case 14:

                        if (value.isArray()) {

                            // Livesets keep only non-array members, with their strings
                            // HTML-decoded. set replaces a member by name, so each column appears
                            // only once in a row.
                            JsonArray liveSetsVal = value.asArray();
                            JsonArray liveSets = new JsonArray();

                            for (JsonValue val : liveSetsVal) {

                                if (!val.isObject()) {
                                    continue;
                                }

                                JsonObject valObj = val.asObject();
                                JsonObject liveSet = new JsonObject();

                                // The id must be a JSON number here. String ids are skipped,
                                // unlike sets and tickets, which accept whatever
                                // DeviceUtils.toNumber converts.
                                if (valObj.get("id") == null || !valObj.get("id").isNumber()) {
                                    continue;
                                }

                                int lsId = valObj.get("id").asInt();

                                for (JsonObject.Member lsMember : valObj) {
                                    String lsKey = lsMember.getName();

                                    if (lsKey.equals("id")) {
                                        liveSet.set(lsKey, lsId);
                                    }

                                    JsonValue lsValue = lsMember.getValue();

                                    if (!lsValue.isArray()) {

                                        if (lsValue.isString()) {
                                            String decoded = lsValue.asString();
                                            liveSet.set(lsKey, Html.fromHtml(decoded, Html.FROM_HTML_MODE_COMPACT).toString());
                                        } else {
                                            liveSet.set(lsKey, lsValue);
                                        }
                                    }
                                }
                                if (liveSet.size() > 0) {
                                    liveSets.add(liveSet);
                                }
                            }
                            // The livesets column map is held in lineupMap, which here serves as a
                            // general holder.
                            lineupMap = getSectionMap("livesets");
                            if (lineupMap == null) {
                                break;
                            }
                            clearTable("livesets");

                            addStatements("livesets", liveSets, lineupMap.get("id"), lineupMap);
                        }
                        break;

                    case 15:

                        if (value.isObject()) {

                            // Map style, bounds and zoom limits are written to the activeYear
                            // settings row, which is inserted if the year has none. The bounds and
                            // style values must be JSON strings or absent, since getOptionalString
                            // calls asString on any other non-null value.
                            JsonObject mapObject = value.asObject();

                            String styleURL = getOptionalString(mapObject, "style_url", null);
                            String boundsNorth = getOptionalString(mapObject, "bounds_ne_lat", null);
                            String boundsEast = getOptionalString(mapObject, "bounds_ne_lng", null);
                            String boundsSouth = getOptionalString(mapObject, "bounds_sw_lat", null);
                            String boundsWest = getOptionalString(mapObject, "bounds_sw_lng", null);
                            String oBoundsNorth = getOptionalString(mapObject, "offline_bounds_ne_lat", null);
                            String oBoundsEast = getOptionalString(mapObject, "offline_bounds_ne_lng", null);
                            String oBoundsSouth = getOptionalString(mapObject, "offline_bounds_sw_lat", null);
                            String oBoundsWest = getOptionalString(mapObject, "offline_bounds_sw_lng", null);
                            // Zoom limits go through getOptionalInt, so absent or null values are
                            // stored as null.
                            Integer min = getOptionalInt("min_zoom_scale", mapObject);
                            Integer max = getOptionalInt("max_zoom_scale", mapObject);

                            String sql = "SELECT * FROM _settings WHERE year = ?";

                            // try-with-resources closes the cursor once the insert or update
                            // inside it returns.
                            try (Cursor c = DatabaseHelper.getInstance().query(sql, activeYear)) {
                                if (c == null || c.getCount() == 0) {

                                    sql = "INSERT INTO _settings (mapbox_style_url, mapbox_bounds_ne_lat, mapbox_bounds_ne_lng, mapbox_bounds_sw_lat, mapbox_bounds_sw_lng, mapbox_offline_bounds_ne_lat, mapbox_offline_bounds_ne_lng, mapbox_offline_bounds_sw_lat, mapbox_offline_bounds_sw_lng, mapbox_min_zoomscale, mapbox_max_zoomscale, year) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                                    DatabaseHelper.getInstance().insert(sql, styleURL, boundsNorth, boundsEast, boundsSouth, boundsWest, oBoundsNorth, oBoundsEast, oBoundsSouth, oBoundsWest, min, max, activeYear);

                                } else {

                                    sql = "UPDATE _settings SET mapbox_style_url = ?, mapbox_bounds_ne_lat = ?, mapbox_bounds_ne_lng = ?, mapbox_bounds_sw_lat = ?, mapbox_bounds_sw_lng = ?, mapbox_offline_bounds_ne_lat = ?, mapbox_offline_bounds_ne_lng = ?, mapbox_offline_bounds_sw_lat = ?, mapbox_offline_bounds_sw_lng = ?, mapbox_min_zoomscale = ?, mapbox_max_zoomscale = ? WHERE year = ?";
                                    DatabaseHelper.getInstance().update(sql, styleURL, boundsNorth, boundsEast, boundsSouth, boundsWest, oBoundsNorth, oBoundsEast, oBoundsSouth, oBoundsWest, min, max, activeYear);
                                }
                            }

                            // adding data
                            if (mapObject.get("data") == null) {
                                // continue moves on to the next top-level member; without "data",
                                // sitemap_poi is not cleared and keeps its rows.
                                continue;
                            }

                            JsonArray sitemapData = mapObject.get("data").asArray();

                            clearTable("sitemap_poi");

                            lineupMap = getSectionMap("sitemap");
                            if (lineupMap == null) {
                                continue;
                            }

                            addStatements("sitemap_poi", sitemapData, lineupMap.get("id"), lineupMap);
                        }
                        break;

                }
            }

            boolean success;

            // Cancellation is checked only once, after the member loop and before any pending
            // statement runs; a stopped worker reports code 800.
            if (isStopped()) {
                sqlSink = new UpdateResult(800, "Update cancelled");
                success = false;
            } else if (pendingStatements.size() == 0) {
                // An empty pending list reports code 400, and no statements are run.
                sqlSink = new UpdateResult(400, "No data to process this update");
                success = false;
            } else {
                // progressTotal is fixed before the loop, and success requires processed to reach
                // it: one failure out of ten statements gives processed 9 and the 401 result.
                int progressTotal = pendingStatements.size();
                int counter = 0;
                int processed = 0;
                ArrayList<SqlStatement> failed = new ArrayList<>();

                for (SqlStatement pending : pendingStatements) {

                    boolean inserted = true;
                    int rowFound;

                    // look up whether the row already exists, unless the statement is insert-only
                    if (!pending.useId) {
                        // The existence check uses the statement's table, key column and id; the
                        // table and column names are joined into the SQL text, and only the id is
                        // bound as an argument.
                        Cursor existing = DatabaseHelper.getInstance().query("SELECT _id FROM " + pending.table + " WHERE " + pending.keyColumn + " = ?", pending.id);
                        rowFound = existing != null && existing.getCount() > 0 ? 1 : 0;
                        if (existing != null) {
                            existing.close();
                        }
                    } else {
                        rowFound = 0;
                    }

                    if (rowFound == 0) {
                        // row not present: insert
                        inserted = pending.insertSql != null && pending.insertArgs != null && DatabaseHelper.getInstance().insert(pending.insertSql, (Object[]) pending.insertArgs) && Integer.parseInt(String.valueOf(DatabaseHelper.getInstance().identifier)) != -1;
                        if (!inserted) {
                            failed.add(pending);
                        } else {
                            ++processed;
                        }
                    } else if (pending.updateSql != null && pending.updateArgs != null) {
                        if (DatabaseHelper.getInstance().update(pending.updateSql, (Object[]) pending.updateArgs)) {
                            ++processed;
                        } else {
                            failed.add(pending);
                        }
                    } else {
                        failed.add(pending);
                    }

                    counter++;

                    // Progress is published after every statement with the running count, the
                    // total and the table name, so an observer might see 3 of 120 with type
                    // "stages".
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("PROGRESS_PROCESSED", counter);
                    dataMap.put("PROGRESS_TOTAL", progressTotal);
                    dataMap.put("PROGRESS_TYPE", pending.table);

                    Data progress = new Data(dataMap);
                    Data.toByteArrayInternal(progress);
                    setProgressAsync(progress);
                }

                // The pending list is replaced with a new empty one so this object does not run
                // these statements again.
                pendingStatements = new ArrayList<>();

                if (progressTotal == processed) {
                    success = true;
                } else {
                    sqlSink = new UpdateResult(401, "Not all update objects could be processed. Please check debug log for any errors and failed objects.");
                    success = false;
                }
            }

            // App status values are applied whether or not the statements succeeded, and even
            // after cancellation.
            if (appDataValue != null && appDataValue.isObject()) {
                JsonObject valueObject = appDataValue.asObject();

                if (valueObject.get("appdata") != null && valueObject.get("appdata").isObject()) {
                    JsonObject appData = valueObject.get("appdata").asObject();
                    PreferencesEditorHolder pref = PreferencesEditorHolder.getInstance();
                    UWEventData.ArtistStatus artistStatus = UWEventData.ArtistStatus.UNDEFINED;
                    JsonValue artistsValue = appData.get("artists_status");
                    // Each status is stored only when given as a number; rawValue maps it to the
                    // enum, and the enum's getStatus value is what gets saved.
                    if (artistsValue != null && !artistsValue.isNull() && artistsValue.isNumber()) {
                        artistStatus = UWEventData.ArtistStatus.rawValue(artistsValue.asInt());
                        // pref.editor is created from the holder's preferences when the holder has
                        // no editor yet, because putInt is called on it directly.
                        if (pref.editor == null) {
                            pref.editor = pref.preferences.edit();
                        }
                        pref.editor.putInt("UWArtistDisplayStatus", artistStatus.getStatus());
                    }
                    UWEventData.AppStatus status = UWEventData.AppStatus.UNDEFINED;
                    JsonValue statusValue = appData.get("status");
                    if (statusValue != null && !statusValue.isNull() && statusValue.isNumber()) {
                        status = UWEventData.AppStatus.rawValue(statusValue.asInt());

                        if (pref.editor == null) {
                            pref.editor = pref.preferences.edit();
                        }
                        pref.editor.putInt("UWAppDisplayStatus", status.getStatus());
                        // The broadcast is sent whenever a numeric status is present and carries
                        // the status int as the "status" extra; artists_status is saved without
                        // any broadcast.
                        LocalBroadcastManager.getInstance((Context) contextRef.get()).sendBroadcast(new Intent("UWTabControllerRefreshNotification").putExtra("status", status.getStatus()));
                    }
                    pref.commit();
                    AppSession.getInstance();
                }
            }

            if (success) {
                return new ListenableWorker.Result.Success(Data.EMPTY);
            }

            return new ListenableWorker.Result.Failure(getFailureData());
        }

        // Reached when there was no context, no URL, no response within the timeout, or a root
        // that is not an object; code -1 is reported.
        sqlSink = new UpdateResult(-1, "No json response, maybe something went wrong?");
        return new ListenableWorker.Result.Failure(getFailureData());
    }

    /**
     * Starts from an empty Data and, when sqlSink is set, copies its key-value pairs on top, so a
     * failure with no sqlSink returns empty output.
     */
    public final Data getFailureData() {
        Map<String, Object> map = new HashMap<>();
        Data output = new Data(map);
        Data.toByteArrayInternal(output);

        if (sqlSink != null) {
            Data.Builder builder = new Data.Builder();
            builder.putAll(output.getKeyValueMap());
            builder.putAll(sqlSink.getData().getKeyValueMap());
            output = builder.build();
            Data.toByteArrayInternal(output);
        }

        return output;
    }

    /**
     * Writes the hotels column for activeYear, inserting a row with year and hotels when the year
     * has none and updating it otherwise. The first returned row must contain a "year" key or
     * nothing is written. If that year differs from activeYear, _settings is cleared and the
     * method calls itself again so the lookup runs against the cleared table.
     */
    public final void saveHotels(String hotels) {
        String sql = "SELECT * FROM _settings WHERE year = ?";

        Cursor c = DatabaseHelper.getInstance().query(sql, activeYear);

        // The cursor is closed here on the insert path before the insert runs.
        if (c == null || c.getCount() == 0) {
            if (c != null) {
                c.close();
            }
            DatabaseHelper.getInstance().insert("INSERT INTO _settings (year, hotels) VALUES (?,?)", activeYear, hotels);
        } else {
            LinkedList<Map<String, Object>> setting = CursorUtils.toList(c);

            if (!setting.get(0).containsKey("year")) {
                return;
            }

            // The cast to int requires CursorUtils.toList to deliver the year as an Integer;
            // another boxed type would throw ClassCastException.
            if ((int) setting.get(0).get("year") != activeYear) {
                clearTable("_settings");

                saveHotels(hotels);
                return;
            }

            DatabaseHelper.getInstance().update("UPDATE _settings SET hotels = ? WHERE year = ?", hotels, activeYear);
        }

    }

    /**
     * Writes the six social link columns for activeYear in the same insert, update or
     * clear-and-retry pattern as saveHotels. Absent or null links are stored as empty strings,
     * while a non-string value makes asString throw.
     */
    public final void saveSocialLinks(JsonObject socialsObject) {
        String twitter = getOptionalString(socialsObject, "twitter", "");
        String facebook = getOptionalString(socialsObject, "facebook", "");
        String instagram = getOptionalString(socialsObject, "instagram", "");
        String youtube = getOptionalString(socialsObject, "youtube", "");
        String weibo = getOptionalString(socialsObject, "weibo", "");
        String mixcloud = getOptionalString(socialsObject, "mixcloud", "");
        String sql = "SELECT * FROM _settings WHERE year = ?";

        Cursor c = DatabaseHelper.getInstance().query(sql, activeYear);

        if (c == null || c.getCount() == 0) {
            if (c != null) {
                c.close();
            }
            DatabaseHelper.getInstance().insert("INSERT INTO _settings (year, twitter, facebook, instagram, youtube, weibo, mixcloud) VALUES (?,?,?,?,?,?,?)", activeYear, twitter, facebook, instagram, youtube, weibo, mixcloud);
        } else {
            LinkedList<Map<String, Object>> setting = CursorUtils.toList(c);

            if (!setting.get(0).containsKey("year")) {
                return;
            }

            if ((int) setting.get(0).get("year") != activeYear) {
                clearTable("_settings");

                saveSocialLinks(socialsObject);
                return;
            }

            DatabaseHelper.getInstance().update("UPDATE _settings SET twitter = ?, facebook = ?, instagram = ?, youtube = ?, weibo = ?, mixcloud = ? WHERE year = ?", twitter, facebook, instagram, youtube, weibo, mixcloud, activeYear);
        }
    }

    /**
     * Looks up the column map registered under a section name in SectionRegistry. Every caller in
     * doWork checks the result for null before using it and skips writing that section when it is
     * null.
     */
    @SuppressWarnings("unchecked")
    public static LinkedHashMap<String, String> getSectionMap(String section) {
        return SectionRegistry.sections.get(section);
    }

    /**
     * Returns null for an absent or JSON null key; otherwise it converts through
     * DeviceUtils.toNumber and intValue, which drops any fraction of a floating value, so 7.9
     * gives 7.
     */
    public static Integer getOptionalInt(@NonNull String key, @NonNull JsonObject object) {
        JsonValue value = object.get(key);
        if (value == null || value.isNull()) {
            return null;
        }
        return DeviceUtils.toNumber(value).intValue();
    }

    /**
     * Returns defaultValue for an absent or JSON null key; any other non-string value makes
     * minimal-json's asString throw UnsupportedOperationException.
     */
    public static String getOptionalString(@NonNull JsonObject object, @NonNull String key, String defaultValue) {
        JsonValue jsonValue = object.get(key);
        if (jsonValue == null || jsonValue.isNull()) {
            return defaultValue;
        } else {
            return jsonValue.asString();
        }
    }

}
