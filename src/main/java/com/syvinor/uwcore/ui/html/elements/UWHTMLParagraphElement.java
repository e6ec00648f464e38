/*
 * Renders a paragraph as its children's joined text passed through TextTrimmer.trim, followed by
 * one newline, or by two when the styles map sets DOUBLE_BREAK_PARAGRAPH to Boolean true.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Iterator;
import java.util.Map;

import unnamed.TextTrimmer;

public class UWHTMLParagraphElement extends UWHTMLElement {
    public UWHTMLParagraphElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // Trimming runs before the newline is appended, so the break itself never reaches the
        // trimmer.
        SpannableStringBuilder paragraph = new SpannableStringBuilder(TextTrimmer.trim(spannableStringBuilder));
        paragraph.append("\n");
        if (this.styles != null && this.styles.containsKey(Style.DOUBLE_BREAK_PARAGRAPH)) {
            Object doubleBreak = this.styles.get(Style.DOUBLE_BREAK_PARAGRAPH);
            // A missing key, false, or a non-Boolean value each give a single newline.
            if ((doubleBreak instanceof Boolean) && ((Boolean) doubleBreak).booleanValue()) {
                paragraph.append("\n");
            }
        }
        return paragraph;
    }
}
