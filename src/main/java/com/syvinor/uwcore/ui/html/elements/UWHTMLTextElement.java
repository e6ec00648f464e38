/*
 * Renders a text node's StringBuilder contents and turns web addresses found by Linkify into
 * LinkSpans styled like anchor links. The text is set through the public field rather than the
 * constructor, so it must be assigned before render is called.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import java.util.Map;

import unnamed.LinkSpan;

public class UWHTMLTextElement extends UWHTMLElement {
    public StringBuilder text;

    public UWHTMLTextElement(String tagName, Map attributes, Map styles) {
        super(tagName, attributes, styles);
    }

    @Override
    public final CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text);
        if (!this.text.equals("")) {
            boolean bold = false;
            // These are the same defaults the anchor element uses: underlined and not bold unless
            // LINK_UNDERLINED or TEXT_BOLD say otherwise.
            boolean underlined = true;
            // Only web addresses become links.
            Linkify.addLinks(spannableStringBuilder, Linkify.WEB_URLS);
            if (this.styles != null) {
                if (this.styles.containsKey(Style.LINK_UNDERLINED)) {
                    underlined = ((Boolean) this.styles.get(Style.LINK_UNDERLINED)).booleanValue();
                }
                if (this.styles.containsKey(Style.TEXT_BOLD)) {
                    bold = ((Boolean) this.styles.get(Style.TEXT_BOLD)).booleanValue();
                }
            }
            // Replace the spans added by Linkify with styled link spans
            for (URLSpan urlSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class)) {
                // Start, end and flags are read before removeSpan, since a removed span no longer
                // has a position, and the LinkSpan reuses all three.
                int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
                int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
                int spanFlags = spannableStringBuilder.getSpanFlags(urlSpan);
                spannableStringBuilder.removeSpan(urlSpan);
                spannableStringBuilder.setSpan(new LinkSpan(urlSpan.getURL(), underlined, bold), spanStart, spanEnd, spanFlags);
            }
        }
        return spannableStringBuilder;
    }
}
