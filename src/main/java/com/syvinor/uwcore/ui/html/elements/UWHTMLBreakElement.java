package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Map;

public class UWHTMLBreakElement extends UWHTMLElement {
    public UWHTMLBreakElement(String str, Map<String, String> map, Map<UWHTMLElement.Style, Object> map2) {
        super(str, map, map2);
    }

    /**
     * Always a single newline. Any children are ignored.
     */
    @Override
    public final CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("\n");
        return spannableStringBuilder;
    }
}
