package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Iterator;
import java.util.Map;

public class UWHTMLUnorderedListElement extends UWHTMLElement {
    public UWHTMLUnorderedListElement(String str, Map<String, String> map, Map<UWHTMLElement.Style, Object> map2) {
        super(str, map, map2);
    }

    @Override
    public final boolean isBlock() {
        return true;
    }

    @Override
    public final CharSequence render() {
        // The list is wrapped in leading and trailing newlines to set it apart from the
        // surrounding text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("\n");
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            UWHTMLElement uWHTMLElement = (UWHTMLElement) it.next();
            // Only li children are rendered. Any other child, such as whitespace text between
            // items, is dropped.
            if (uWHTMLElement instanceof UWHTMLListElement) {
                spannableStringBuilder.append(uWHTMLElement.render());
            }
        }
        spannableStringBuilder.append("\n");
        return spannableStringBuilder;
    }
}
