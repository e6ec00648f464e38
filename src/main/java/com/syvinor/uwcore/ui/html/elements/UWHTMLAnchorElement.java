/*
 * Renders an anchor element as the joined text of its child elements, wrapped in one LinkSpan when
 * an href is present. The href is read once in the constructor from the attribute map, and render
 * takes the link style from the shared styles map.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Iterator;
import java.util.Map;

import unnamed.LinkSpan;

public class UWHTMLAnchorElement extends UWHTMLElement {
    /**
     * Null when the attribute map is null or has no "href" key; render then sets no link span.
     */
    public String href;

    public UWHTMLAnchorElement(String tagName, Map<String, String> attributes, Map<UWHTMLElement.Style, Object> styles) {
        super(tagName, attributes, styles);
        if (this.attributes != null) {
            this.href = this.attributes.containsKey("href") ? this.attributes.get("href") : null;
            if (this.attributes.containsKey("name")) {
                String name = this.attributes.get("name");
            }
        }
    }

    @Override
    public final CharSequence render() {
        // Without an href the anchor renders only its children's text, with no link span.
        String href = this.href;
        if (href == null) {
            SpannableStringBuilder plainBuilder = new SpannableStringBuilder();
            Iterator childIt = this.children.iterator();
            while (childIt.hasNext()) {
                plainBuilder.append(((UWHTMLElement) childIt.next()).render());
            }
            return plainBuilder;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Defaults apply when styles is null or lacks a key: links are underlined and not bold
        // unless LINK_UNDERLINED or TEXT_BOLD map to Boolean values saying otherwise.
        boolean underlined = true;
        boolean bold = false;
        if (this.styles != null) {
            if (this.styles.containsKey(Style.LINK_UNDERLINED)) {
                underlined = ((Boolean) this.styles.get(Style.LINK_UNDERLINED)).booleanValue();
            }
            if (this.styles.containsKey(Style.TEXT_BOLD)) {
                bold = ((Boolean) this.styles.get(Style.TEXT_BOLD)).booleanValue();
            }
        }
        // The span gets the href plus both flags, so all child text shares one link target and one
        // style.
        LinkSpan linkSpan = new LinkSpan(href, underlined, bold);
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        // The span is set after all children are appended so it covers their full text.
        spannableStringBuilder.setSpan(linkSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
