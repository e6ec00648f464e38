/*
 * Renders an unordered list as its list-item children between a leading and a trailing newline, in
 * their existing order; any other child is dropped.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Iterator;
import java.util.Map;

public class UWHTMLUnorderedListElement extends UWHTMLElement {
    public UWHTMLUnorderedListElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final boolean isBlock() {
        return true;
    }

    @Override
    public final CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("\n");
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            UWHTMLElement child = (UWHTMLElement) it.next();
            if (child instanceof UWHTMLListElement) {
                spannableStringBuilder.append(child.render());
            }
        }
        spannableStringBuilder.append("\n");
        return spannableStringBuilder;
    }
}
