/*
 * Renders h1 to h6 elements by joining their children's text, trimming it, and scaling it with a
 * RelativeSizeSpan chosen from the tag name. A Typeface under HEADER_FONT in the styles map adds a
 * TypefaceSpan over the same range.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.util.Iterator;
import java.util.Map;

import unnamed.TypefaceSpan;
import unnamed.TextTrimmer;

public class UWHTMLHeaderElement extends UWHTMLElement {
    public UWHTMLHeaderElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        // Tag names match case-insensitively, and the factor steps down by 0.1 from 1.6 for h1 to
        // 1.1 for h6; "H3" gives 1.4.
        float relativeSize = this.tagName.equalsIgnoreCase("h1") ? 1.6f : this.tagName.equalsIgnoreCase("h2") ? 1.5f : this.tagName.equalsIgnoreCase("h3") ? 1.4f : this.tagName.equalsIgnoreCase("h4") ? 1.3f : this.tagName.equalsIgnoreCase("h5") ? 1.2f : this.tagName.equalsIgnoreCase("h6") ? 1.1f : 0.0f;
        Typeface typeface = null;
        if (!(this.styles == null || !this.styles.containsKey(Style.HEADER_FONT) || this.styles.get(Style.HEADER_FONT) == null)) {
            typeface = (Typeface) this.styles.get(Style.HEADER_FONT);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            // Children are joined as rendered, and the joined text is trimmed as a whole.
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // Trimming happens before any span is set, so both spans cover exactly the trimmed length.
        spannableStringBuilder = new SpannableStringBuilder(TextTrimmer.trim(spannableStringBuilder));
        spannableStringBuilder.setSpan(new RelativeSizeSpan(relativeSize), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The size span is always set; the font span is added only when a typeface is configured.
        if (typeface != null) {
            spannableStringBuilder.setSpan(new TypefaceSpan(typeface), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
