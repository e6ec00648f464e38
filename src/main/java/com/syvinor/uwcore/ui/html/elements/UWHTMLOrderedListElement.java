package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import unnamed.ChildOrderComparator;

public class UWHTMLOrderedListElement extends UWHTMLElement {
    public static final int startNumber = 0;

    public UWHTMLOrderedListElement(String str, Map<String, String> map, Map<UWHTMLElement.Style, Object> map2) {
        super(str, map, map2);
    }

    @Override
    public final CharSequence render() {
        // The children list is sorted in place. The new order persists after rendering and is what
        // later renders and lastChild() see.
        Collections.sort(this.children, new ChildOrderComparator(21));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("\n");
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            UWHTMLElement uWHTMLElement = (UWHTMLElement) it.next();
            if (uWHTMLElement instanceof UWHTMLListElement) {
                spannableStringBuilder.append(uWHTMLElement.render());
            }
        }
        spannableStringBuilder.append("\n");
        return spannableStringBuilder;
    }
}
