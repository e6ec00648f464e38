package sections;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The content sections the app update stores: for each, the column of its table that each JSON
 * member goes to (members not named here are not stored).
 */
public final class SectionRegistry {
    public static final Map<String, LinkedHashMap<String, String>> sections = new HashMap<>();

    static {
        sections.put("stages", columns("id", "stage_o_id", "name", "stage_name", "sort", "stage_sort"));
        sections.put("artists", columns("id", "art_o_id", "name", "art_name", "image", "art_image",
                "description", "art_description", "website", "art_website"));
        sections.put("sets", columns("id", "set_o_id", "title", "set_title", "stage_id", "set_stage_id",
                "day", "set_day", "image", "set_image", "description", "set_description",
                "start_time", "set_start_time", "end_time", "set_end_time", "type", "set_type", "sort", "set_sort"));
        sections.put("sets_link", columns("set_id", "sa_set_id", "id", "sa_art_id"));
        sections.put("galleries", columns("id", "gal_o_id", "name", "gal_title", "sort", "gal_sort"));
        sections.put("galleries_images", columns("gal_id", "gi_gal_id", "image", "gi_image", "thumb", "gi_thumb",
                "featured", "gi_featured"));
        sections.put("lineups", columns("id", "lu_o_id", "year", "lu_year", "title", "lu_title",
                "image", "lu_image", "thumbnail", "lu_thumbnail"));
        sections.put("sponsors", columns("name", "spon_name", "content", "spon_content", "image", "spon_image",
                "logo", "spon_logo", "url", "spon_url", "sort", "spon_order"));
        sections.put("ticket_types", columns("id", "tt_o_id", "title", "tt_title", "header", "tt_header",
                "sort_id", "tt_sort_id", "active", "tt_active"));
        sections.put("ticket_types_tickets", columns("id", "ttt_o_id", "type_id", "ttt_type_id", "header", "ttt_header",
                "price", "ttt_price", "status", "ttt_status", "ticket_link", "ttt_ticket_link"));
        sections.put("wristband_activation", columns("status", "wb_status"));
        sections.put("faq", columns("id", "faq_o_id", "question", "faq_question", "answer", "faq_answer", "sort", "faq_sort"));
        sections.put("info", columns("info_o_id", "info_o_id", "title", "info_title", "url", "info_url", "icon", "info_icon",
                "image", "info_image", "description", "info_description"));
        sections.put("info_items", columns("id", "ii_o_id", "info_id", "ii_info_id", "title", "ii_title", "content", "ii_content"));
        sections.put("sustainability_header", columns("soon", "sh_soon", "content", "sh_content"));
        sections.put("sustainability", columns("sus_o_id", "sus_o_id", "title", "sus_title", "url", "sus_url", "icon", "sus_icon",
                "image", "sus_image", "description", "sus_description"));
        sections.put("sustainability_items", columns("id", "si_o_id", "sus_id", "si_sus_id", "title", "si_title", "content", "si_content"));
    }

    static LinkedHashMap<String, String> columns(String... memberColumnPairs) {
        LinkedHashMap<String, String> columns = new LinkedHashMap<>();
        for (int i = 0; i < memberColumnPairs.length; i += 2) {
            columns.put(memberColumnPairs[i], memberColumnPairs[i + 1]);
        }
        return columns;
    }
}
