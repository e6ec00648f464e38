/*
 * Renders an ordered list as its list-item children placed between a leading and a trailing
 * newline, after sorting the children with ChildOrderComparator.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import unnamed.ChildOrderComparator;

public class UWHTMLOrderedListElement extends UWHTMLElement {
    public static final int startNumber = 0;

    public UWHTMLOrderedListElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        // The sort reorders the children list in place, so the element keeps the new order after
        // rendering.
        Collections.sort(this.children, new ChildOrderComparator(21));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("\n");
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            UWHTMLElement child = (UWHTMLElement) it.next();
            // Any child that is not a UWHTMLListElement is left out of the output.
            if (child instanceof UWHTMLListElement) {
                spannableStringBuilder.append(child.render());
            }
        }
        spannableStringBuilder.append("\n");
        return spannableStringBuilder;
    }
}
