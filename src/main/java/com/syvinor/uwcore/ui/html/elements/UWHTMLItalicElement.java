/*
 * Renders an italic element by joining its children's rendered text and marking the whole result
 * with one span. A Typeface stored under ITALIC_FONT in the styles map replaces the default
 * ItalicSpan with a TypefaceSpan.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Iterator;
import java.util.Map;

import unnamed.ItalicSpan;
import unnamed.TypefaceSpan;

public class UWHTMLItalicElement extends UWHTMLElement {
    public UWHTMLItalicElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        Typeface typeface = null;
        // The typeface stays null when styles is null, lacks ITALIC_FONT, or maps it to null.
        if (!(this.styles == null || !this.styles.containsKey(Style.ITALIC_FONT) || this.styles.get(Style.ITALIC_FONT) == null)) {
            typeface = (Typeface) this.styles.get(Style.ITALIC_FONT);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // Only one of the two spans is set, so a configured font takes the place of ItalicSpan
        // rather than adding to it.
        if (typeface == null) {
            spannableStringBuilder.setSpan(new ItalicSpan(), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new TypefaceSpan(typeface), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
