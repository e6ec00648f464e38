/*
 * Walks a pull parser's events once, from its current event to the end of the document, and
 * collects one string map per item element found inside the start element, in document order. For
 * example, countries holding country with name ' France ' and iso 'FR', with childTags name and
 * iso, gives one map {name=France, iso=FR}.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads picker items from an XML resource: inside startTag, each itemTag element becomes a map of
 * its child elements named in childTags to their text, e.g. country with name and iso.
 */
public final class XmlValueReader {
    public static ArrayList readValues(XmlPullParser parser, String startTag, String itemTag, String[] childTags) throws XmlPullParserException, IOException {
        ArrayList<Map<String, String>> items = new ArrayList<>();
        boolean inside = false;
        Map<String, String> item = null;
        String child = null;
        // Starts from whatever event the parser is already on, so only items after that point are
        // read.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals(startTag)) {
                    inside = true;
                } else if (inside && name.equals(itemTag)) {
                    item = new HashMap<>();
                } else if (item != null) {
                    // Any other start tag inside an item resets child, so text of an unlisted
                    // element is dropped; a repeated listed child overwrites the earlier value.
                    child = null;
                    for (String tag : childTags) {
                        if (tag.equals(name)) {
                            child = name;
                        }
                    }
                }
            } else if (event == XmlPullParser.TEXT) {
                if (item != null && child != null) {
                    item.put(child, parser.getText().trim());
                }
            } else if (event == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if (item != null && name.equals(itemTag)) {
                    items.add(item);
                    item = null;
                } else if (name.equals(startTag)) {
                    inside = false;
                }
                // Clearing child on every end tag keeps the whitespace between elements from
                // overwriting the value just stored.
                child = null;
            }
        }
        return items;
    }
}
