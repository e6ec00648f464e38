/*
 * Renders a list item as its children's text followed by a newline, with a BulletSpan whose gap
 * width is read from the uw_html_tab_span dimension resource.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.providers.UWContextProvider;

import java.util.Iterator;
import java.util.Map;

public class UWHTMLListElement extends UWHTMLElement {
    public UWHTMLListElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // The newline ends the item's paragraph and guarantees at least one character, so the span
        // over 0 to 1 is valid even for an item with no children.
        spannableStringBuilder.append("\n");
        // BulletSpan is a paragraph span, so covering just the first character marks the whole
        // paragraph.
        spannableStringBuilder.setSpan(new BulletSpan(UWContextProvider.context.getResources().getDimensionPixelSize(R.dimen.uw_html_tab_span)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
