/*
 * Renders a line break element as a single newline character; children, attributes and styles are
 * ignored, and no span is set.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Map;

public class UWHTMLBreakElement extends UWHTMLElement {
    public UWHTMLBreakElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("\n");
        return spannableStringBuilder;
    }
}
