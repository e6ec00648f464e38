package unnamed;

import com.syvinor.uwcore.ui.html.elements.UWHTMLElement;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders list children by their value attribute (li value="3"). A child without a numeric value
 * counts as defaultValue; equal values keep their order, since the sort is stable.
 */
public final class ChildOrderComparator implements Comparator<UWHTMLElement> {
    public final int defaultValue;

    public ChildOrderComparator(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public int compare(UWHTMLElement first, UWHTMLElement second) {
        return Integer.compare(valueOf(first), valueOf(second));
    }

    private int valueOf(UWHTMLElement element) {
        Map attributes = element.attributes;
        Object value = attributes != null ? attributes.get("value") : null;
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return this.defaultValue;
    }
}
