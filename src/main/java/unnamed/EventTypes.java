package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Title prefixes by lower-cased event type. No file of the app gives any, so the table is empty
 * and event titles go without a prefix.
 */
public final class EventTypes {
    public static final Map<String, String> titles = new HashMap<>();
}
