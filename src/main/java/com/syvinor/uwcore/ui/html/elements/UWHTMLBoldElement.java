/*
 * Renders a bold element by joining its children's rendered text and marking the whole result with
 * a single span. A Typeface stored under BOLD_FONT in the styles map replaces the default BoldSpan
 * with a TypefaceSpan.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Iterator;
import java.util.Map;

import unnamed.BoldSpan;
import unnamed.TypefaceSpan;

public class UWHTMLBoldElement extends UWHTMLElement {
    public UWHTMLBoldElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        Typeface typeface = null;
        // The typeface stays null when styles is null, lacks BOLD_FONT, or maps it to null.
        if (!(this.styles == null || !this.styles.containsKey(Style.BOLD_FONT) || this.styles.get(Style.BOLD_FONT) == null)) {
            typeface = (Typeface) this.styles.get(Style.BOLD_FONT);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // Exactly one span is set over the whole text: BoldSpan without a configured font,
        // TypefaceSpan with one.
        if (typeface == null) {
            spannableStringBuilder.setSpan(new BoldSpan(), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new TypefaceSpan(typeface), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
