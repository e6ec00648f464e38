package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The contact form's departments as links name them, each with its place in the
 * faq_contact_departments list (0 is the "--" entry, no department).
 */
public final class DepartmentIndex {
    public static final Map<String, Integer> indexes = new HashMap<>();

    static {
        indexes.put("general", 1);
        indexes.put("tickets", 2);
        indexes.put("lost-found", 3);
        indexes.put("accessibility", 4);
        indexes.put("press", 5);
    }
}
