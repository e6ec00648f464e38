/*
 * Defines the base node of an HTML element tree that renders to styled Android text. Each node
 * keeps its children in order, and render walks them depth first, appending each child's rendered
 * CharSequence so that subclass spans nest inside their parents' text. The attribute and style
 * maps passed to the constructor are stored as given, and subclasses read the Style keys to pick
 * fonts, link styling and paragraph breaks.
 */
package com.syvinor.uwcore.ui.html.elements;

import android.text.SpannableStringBuilder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class UWHTMLElement {
    /**
     * Maps each lower-case tag name to the element class that handles it; all six heading tags
     * share UWHTMLHeaderElement, and insertion order is kept.
     */
    public static final LinkedHashMap<String, Class<? extends UWHTMLElement>> tagClasses = new LinkedHashMap();
    public final Map<String, String> attributes;
    public final boolean block = true;
    public boolean closed = false;
    public final LinkedList<UWHTMLElement> children = new LinkedList();
    public String tagName = "#ELEMENT#";
    public UWHTMLElement parent = null;
    public final Map styles;

    public enum Style {
        TEXT_COLOR,
        TEXT_UNDERLINED,
        TEXT_BOLD,
        TEXT_ITALIC,
        LINK_COLOR,
        LINK_HIGHLIGHT_COLOR,
        LINK_UNDERLINED,
        HEADER_FONT,
        BOLD_FONT,
        ITALIC_FONT,
        DOUBLE_BREAK_PARAGRAPH
    }

    static {
        tagClasses.put("a", UWHTMLAnchorElement.class);
        tagClasses.put("p", UWHTMLParagraphElement.class);
        tagClasses.put("b", UWHTMLBoldElement.class);
        tagClasses.put("i", UWHTMLItalicElement.class);
        tagClasses.put("u", UWHTMLUnderlineElement.class);
        tagClasses.put("img", UWHTMLImageElement.class);
        tagClasses.put("br", UWHTMLBreakElement.class);
        tagClasses.put("ul", UWHTMLUnorderedListElement.class);
        tagClasses.put("ol", UWHTMLOrderedListElement.class);
        tagClasses.put("li", UWHTMLListElement.class);
        tagClasses.put("h1", UWHTMLHeaderElement.class);
        tagClasses.put("h2", UWHTMLHeaderElement.class);
        tagClasses.put("h3", UWHTMLHeaderElement.class);
        tagClasses.put("h4", UWHTMLHeaderElement.class);
        tagClasses.put("h5", UWHTMLHeaderElement.class);
        tagClasses.put("h6", UWHTMLHeaderElement.class);
    }

    public UWHTMLElement(String tagName, Map<String, String> attributes, Map<Style, Object> styles) {
        this.tagName = tagName;
        this.attributes = attributes;
        this.styles = styles;
    }

    /**
     * The base rendering adds no span or separator, so an element with no children renders as
     * empty text.
     */
    public CharSequence render() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            spannableStringBuilder.append(((UWHTMLElement) it.next()).render());
        }
        return spannableStringBuilder;
    }

    /**
     * Returns null for an empty child list rather than throwing, so callers must check the result.
     */
    public final UWHTMLElement lastChild() {
        if (this.children == null || this.children.size() == 0) {
            return null;
        }
        return this.children.get(this.children.size() - 1);
    }

    public boolean isBlock() {
        return this.block;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        UWHTMLElement other = (UWHTMLElement) obj;
        String otherTagName = other.tagName;
        Map otherAttributes = other.attributes;
        // Tag names must match exactly, and attributes are compared only when both maps are
        // non-null, so a <p> with null attributes equals any other <p>.
        return this.tagName.equals(otherTagName) && ((this.attributes == null || otherAttributes == null) ? true : this.attributes.equals(otherAttributes));
    }

    @Override
    public final String toString() {
        // Yields text such as "[UWHTMLParagraphElement] <p>".
        return new StringBuilder("[").append(getClass().getSimpleName()).append("] <").append(this.tagName).append(">").toString();
    }
}
