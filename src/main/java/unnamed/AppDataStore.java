package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.managers.UWAppDataManagerInterface;
import com.syvinor.objects.UWInfoItem;
import com.syvinor.objects.UWInfoSection;
import com.syvinor.objects.UWNewsItem;
import com.syvinor.objects.UWSustainabilityItem;
import com.syvinor.objects.UWSustainabilitySection;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;
import com.syvinor.uwcore.ktx.database.entities.Sponsor;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the backend's content answers into the app's objects and hands them to the screens'
 * completions.
 */
public final class AppDataStore {
    public static AppDataHolder instance;

    /** Gets the loaded events, or null when they could not be loaded. */
    public interface Callback {
        void onEvents(JsonArray events);
    }

    public static AppDataHolder getInstance() {
        if (instance == null || instance.contextRef.get() == null) {
            instance = new AppDataHolder(UWContextProvider.context);
        }
        return instance;
    }

    /**
     * The news feed is a JSON array of {post, meta}. A failed request or an unreadable answer
     * reports failure with no list.
     */
    public static void handleNewsResponse(UWAppDataManagerInterface.NewsCompletion completion, int status, String response, Exception error) {
        if (error != null || status < 200 || status >= 300 || response == null) {
            completion.onCompletion(false, null);
            return;
        }
        LinkedList<UWNewsItem> items = new LinkedList<>();
        try {
            for (JsonValue value : Json.parse(response).asArray()) {
                JsonObject post = value.asObject().get("post").asObject();
                JsonObject metadata = value.asObject().get("meta").asObject();
                UWNewsItem.Body body = new UWNewsItem.Body(post.getInt("ID", 0), post.getString("post_title", ""),
                        post.getString("post_content", ""), text(post, "post_excerpt"), date(text(post, "post_date")));
                UWNewsItem.Metadata meta = new UWNewsItem.Metadata(metadata.getString("featured_image", ""),
                        metadata.getString("custom_thumbnail", ""), text(metadata, "custom_excerpt"),
                        metadata.getString("embedded_media", "none"), text(metadata, "embed_code"), text(metadata, "youtube_video_id"));
                items.add(new UWNewsItem(body, meta));
            }
        } catch (RuntimeException e) {
            completion.onCompletion(false, null);
            return;
        }
        completion.onCompletion(true, items);
    }

    public static String text(JsonObject object, String name) {
        JsonValue value = object.get(name);
        return value == null || !value.isString() ? null : value.asString();
    }

    /** The calendar day (yyyy-MM-dd) a date starts with; null when there is none. */
    public static Date date(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The rows of the "sponsors" query as sponsors, in the query's order; a failed query gives
     * null.
     */
    public static void deliverSponsors(UWAppDataManagerInterface.SponsorCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> rows = success && result != null ? result.results.get("sponsors") : null;
        if (rows == null) {
            completion.onCompletion(null);
            return;
        }
        List<Sponsor> sponsors = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Object order = row.get("spon_order");
            sponsors.add(new Sponsor(String.valueOf(row.get("spon_name")), (String) row.get("spon_content"),
                    (String) row.get("spon_image"), (String) row.get("spon_logo"),
                    order instanceof Number ? ((Number) order).intValue() : 0, (String) row.get("spon_url")));
        }
        completion.onCompletion(sponsors);
    }

    /** The rows of the "gallery" query as galleries with their cover picture; a failed query gives null. */
    public static void onGalleryOverviewResult(UWAppDataManagerInterface.GalleryOverviewCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> rows = success && result != null ? result.results.get("gallery") : null;
        if (rows == null) {
            completion.onCompletion(null);
            return;
        }
        List<GalleryOverview> galleries = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Object id = row.get("gal_o_id");
            galleries.add(new GalleryOverview(id instanceof Number ? ((Number) id).intValue() : 0,
                    (String) row.get("gal_title"), (String) row.get("gal_thumb")));
        }
        completion.onCompletion(galleries);
    }

    /** The rows of the "images" query as a gallery's pictures (featured ones typed "featured"); a failed query gives null. */
    public static void onGalleryImagesResult(UWAppDataManagerInterface.GalleryCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> rows = success && result != null ? result.results.get("images") : null;
        if (rows == null) {
            completion.onCompletion(null);
            return;
        }
        List<GalleryImage> images = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Object featured = row.get("gi_featured");
            Object galleryId = row.get("gi_gal_id");
            images.add(new GalleryImage(String.valueOf(row.get("gi_image")), (String) row.get("gi_thumb"),
                    featured instanceof Number && ((Number) featured).intValue() == 1 ? "featured" : "regular",
                    galleryId instanceof Number ? ((Number) galleryId).intValue() : 0));
        }
        completion.onCompletion(images);
    }

    /** The rows of the "previous" query as previous line-ups, in the query's order; a failed query gives null. */
    public static void handlePreviousLineups(UWAppDataManagerInterface.PreviousLineupCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> rows = success && result != null ? result.results.get("previous") : null;
        if (rows == null) {
            completion.onCompletion(null);
            return;
        }
        List<LineupEntry> entries = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            entries.add(new LineupEntry(row));
        }
        completion.onCompletion(entries);
    }

    /** The rows of the "faq" query as FAQ entries, in the query's order; a failed query gives null. */
    public static void onFaqQueryFinished(UWAppDataManagerInterface.FAQCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> rows = success && result != null ? result.results.get("faq") : null;
        if (rows == null) {
            completion.onCompletion(null);
            return;
        }
        List<FaqEntry> entries = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            entries.add(new FaqEntry((String) row.get("faq_question"), (String) row.get("faq_answer")));
        }
        completion.onCompletion(entries);
    }

    /**
     * The rows of the "info" query as sections, each with the rows of the "items" query whose
     * ii_info_id is its info_o_id; a failed query gives null.
     */
    public static void handleInfoResults(UWAppDataManagerInterface.InfoCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> sectionRows = success && result != null ? result.results.get("info") : null;
        List<Map<String, Object>> itemRows = success && result != null ? result.results.get("items") : null;
        if (sectionRows == null || itemRows == null) {
            completion.onCompletion(null);
            return;
        }
        List<UWInfoSection> sections = new ArrayList<>();
        for (Map<String, Object> row : sectionRows) {
            List<UWInfoItem> items = new ArrayList<>();
            for (Map<String, Object> itemRow : itemRows) {
                if (String.valueOf(row.get("info_o_id")).equals(String.valueOf(itemRow.get("ii_info_id")))) {
                    items.add(new UWInfoItem(itemRow));
                }
            }
            sections.add(new UWInfoSection(row, items));
        }
        completion.onCompletion(sections);
    }

    /**
     * The rows of the "sustainability" query as sections, each with the rows of the "items" query
     * whose si_sus_id is its sus_o_id; a failed query gives null.
     */
    public static void onSustainabilityLoaded(UWAppDataManagerInterface.SustainabilityCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> sectionRows = success && result != null ? result.results.get("sustainability") : null;
        List<Map<String, Object>> itemRows = success && result != null ? result.results.get("items") : null;
        if (sectionRows == null || itemRows == null) {
            completion.onCompletion(null);
            return;
        }
        List<UWSustainabilitySection> sections = new ArrayList<>();
        for (Map<String, Object> row : sectionRows) {
            List<UWSustainabilityItem> items = new ArrayList<>();
            for (Map<String, Object> itemRow : itemRows) {
                if (String.valueOf(row.get("sus_o_id")).equals(String.valueOf(itemRow.get("si_sus_id")))) {
                    items.add(new UWSustainabilityItem(itemRow));
                }
            }
            sections.add(new UWSustainabilitySection(row, items));
        }
        completion.onCompletion(sections);
    }

    /**
     * The stored wristband status is the JSON text of an array of {level, html} estimates; a failed
     * query or unreadable text reports no list.
     */
    public static void handleWristbandStatusResult(UWAppDataManagerInterface.WristbandStatusCompletion completion, boolean success, QueryResult result) {
        List<Map<String, Object>> rows = success && result != null ? result.results.get("status") : null;
        if (rows == null) {
            completion.onCompletion(null);
            return;
        }
        List<WristbandStatus> statuses = new ArrayList<>();
        try {
            for (Map<String, Object> row : rows) {
                Object text = row.get("wb_status");
                if (text == null) {
                    continue;
                }
                for (JsonValue value : Json.parse(text.toString()).asArray()) {
                    JsonObject item = value.asObject();
                    statuses.add(new WristbandStatus(text(item, "level"), text(item, "html")));
                }
            }
        } catch (RuntimeException e) {
            completion.onCompletion(null);
            return;
        }
        completion.onCompletion(statuses);
    }
}
