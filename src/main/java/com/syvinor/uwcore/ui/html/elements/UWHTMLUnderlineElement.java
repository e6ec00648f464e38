/*
 * Renders an underline element by joining its children's rendered text and setting one
 * UnderlineSpan from index 0 to the end; attributes and styles are not consulted.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Iterator;
import java.util.Map;

import unnamed.UnderlineSpan;

public class UWHTMLUnderlineElement extends UWHTMLElement {
    public UWHTMLUnderlineElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        // Unlike the bold and italic elements, no style key can replace or switch off the
        // underline.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // The span covers all child text appended above.
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
