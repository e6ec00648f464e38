/*
 * Turns a TextView's text into styled spans by parsing it as HTML. XML attributes choose a link
 * style, optional header and bold typefaces, and paragraph spacing. setHtml packs these into a
 * style map, runs HtmlTreeParser with the customElements map, converts the result with
 * SpannedConverter and sets it. The setText override sends plain, non-empty text through setHtml,
 * and the parsing flag lets the converted text pass back through without being parsed again.
 * During that pass, any ViewAttachStateListener spans are notified and collected in attachments.
 */
package com.syvinor.uwcore.ui.html;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvinor.uwcore.R;
import com.syvinor.uwcore.ui.html.elements.UWHTMLElement;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import unnamed.FontLoader;
import unnamed.HtmlTreeParser;
import unnamed.SpannedConverter;
import unnamed.ViewAttachStateListener;

/**
 * TextView subclass used to parse text as HTML.
 */
@SuppressWarnings("unused")
public class UWHTMLTextView extends AppCompatTextView {

    /**
     * Enum representing what style will be used to represent an {@code a href=""} tag.
     */
    public enum LinkStyle {
        /**
         * Links will be underlined and bold.
         */
        DEFAULT,

        /**
         * Using this setting will underline links.
         */
        UNDERLINE,

        /**
         * Links will be bold.
         */
        BOLD
    }

    /**
     * Element map handed to the parser on every parse.
     */
    public final LinkedHashMap<String, Class<? extends UWHTMLElement>> customElements = new LinkedHashMap<>();

    /**
     * Describes how the text within {@code a href=""} tags will be styled.
     */
    public final LinkStyle linkStyle;

    /**
     * Typeface for headers, loaded from the headerFont attribute.
     */
    public Typeface headerFont = null;

    /**
     * Typeface for bold text, loaded from the boldFont attribute.
     */
    public Typeface boldFont = null;

    /**
     * Will a double line break be used for paragraphs instead of a single?
     */
    public final boolean doubleBreakParagraph;

    /**
     * True only while setHtml runs; it tells setText to show the parsed result instead of parsing
     * it again.
     */
    public boolean parsing = false;
    /**
     * Listeners found among the spans of the last parsed text, each held once.
     */
    public final LinkedList<ViewAttachStateListener> attachments = new LinkedList<>();

    public UWHTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        TypedArray styles = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UWHTMLTextView, android.R.attr.textViewStyle, 0);
        LinkStyle linkStyle = LinkStyle.DEFAULT;

        int styleValue = styles.getInt(R.styleable.UWHTMLTextView_linkStyle, 0);
        String header = styles.getString(R.styleable.UWHTMLTextView_headerFont);
        String bold = styles.getString(R.styleable.UWHTMLTextView_boldFont);
        this.doubleBreakParagraph = styles.getBoolean(R.styleable.UWHTMLTextView_doubleBreakParagraph, false);

        // The strings and the boolean are already read, so the array can be recycled before the
        // fonts are loaded.
        styles.recycle();

        // Attribute values 0, 1 and 2 map to DEFAULT, UNDERLINE and BOLD, and any other value, or
        // no attribute, gives DEFAULT.
        switch (styleValue) {
            case 0:
                linkStyle = LinkStyle.DEFAULT;
                break;
            case 1:
                linkStyle = LinkStyle.UNDERLINE;
                break;
            case 2:
                linkStyle = LinkStyle.BOLD;
                break;
            default:
                linkStyle = LinkStyle.DEFAULT;
        }

        this.linkStyle = linkStyle;

        if (header != null) {
            this.headerFont = FontLoader.loadTypeface(this.getContext().getAssets(), header);
        }
        if (bold != null) {
            this.boldFont = FontLoader.loadTypeface(this.getContext().getAssets(), bold);
        }
    }

    /**
     * This will format [emb] tags (and [iframe] tags) to look like <emb> tags.
     */
    public static String fixEmbedTags(String htmlContent) {
        // For example, [emb url="a.mp4"] becomes <emb url="a.mp4"></emb>. The dot does not match
        // line breaks, so a tag split across lines stays as it is.
        Matcher firstMatcher = Pattern.compile("\\[emb\\surl=\"(.*?)\"\\]").matcher(htmlContent);

        if (firstMatcher.find()) {
            htmlContent = firstMatcher.replaceAll("<emb url=\"$1\"></emb>");
        }

        // [^>] consumes the one character after "iframe", and the lazy group stops at the first
        // "]", so [iframe src="x"] captures src="x" and gives <iframe src="x"></iframe>.
        Matcher secondMatcher = Pattern.compile("\\[iframe[^>]" + "(.*?)" + "\\]").matcher(htmlContent);

        if (secondMatcher.find()) {
            htmlContent = secondMatcher.replaceAll("<iframe $1></iframe>");
        }

        return htmlContent;
    }

    /**
     * Parses the text as HTML and sets the result as this view's text.
     */
    @SuppressWarnings("deprecation")
    public final void setHtml(CharSequence founditem, boolean includesEmbeds) {
        try {
            // Set first so the setText call below skips reparsing, and the finally block clears it
            // even when parsing fails or returns early.
            this.parsing = true;

            String htmlString = founditem.toString();

            if (includesEmbeds) {
                htmlString = fixEmbedTags(htmlString);
            }

            // Style options for the parser, taken from this view's attributes.
            LinkedHashMap<UWHTMLElement.Style, Object> styles = new LinkedHashMap<>();
            if (this.headerFont != null) {
                styles.put(UWHTMLElement.Style.HEADER_FONT, this.headerFont);
            }

            if (this.boldFont != null) {
                styles.put(UWHTMLElement.Style.BOLD_FONT, this.boldFont);
            }

            styles.put(UWHTMLElement.Style.DOUBLE_BREAK_PARAGRAPH, this.doubleBreakParagraph);

            // linkStyle is final, but if non-empty android:text makes the superclass constructor
            // call setText, setHtml runs before this class assigns it, and it is still null then.
            if (this.linkStyle != null) {
                switch (this.linkStyle) {
                    case BOLD:
                        styles.put(UWHTMLElement.Style.TEXT_BOLD, true);
                        break;
                    case UNDERLINE:
                        styles.put(UWHTMLElement.Style.LINK_UNDERLINED, true);
                        break;
                    // DEFAULT sets both underline and bold, BOLD sets only bold, and UNDERLINE
                    // sets only underline.
                    default:
                        styles.put(UWHTMLElement.Style.LINK_UNDERLINED, true);
                        styles.put(UWHTMLElement.Style.TEXT_BOLD, true);
                }
            }

            // Parse rendered HTML into the text view.
            HtmlTreeParser treeParser = new HtmlTreeParser(htmlString, customElements);
            treeParser.elementContext = styles;
            treeParser.parse();

            CharSequence resultTree = treeParser.resultText;

            // A null result leaves the current text unchanged.
            if (resultTree == null) {
                return;
            }

            this.setText(SpannedConverter.convert(resultTree));
        } catch (SAXException | IOException | ParserConfigurationException ex) {
            ex.printStackTrace();
        } finally {
            this.parsing = false;
        }
    }

    public List<ViewAttachStateListener> getAttachments() {
        // Returns the list itself, which the next setText call clears.
        return this.attachments;
    }

    public void setHtmlText(CharSequence founditem) {
        // Null input is ignored, and a NullPointerException during parsing is swallowed, so the
        // old text stays.
        if (founditem != null) {
            try {
                this.setHtml(founditem, false);
            } catch (NullPointerException ignored) {
            }
        }
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // The null check matters when the superclass constructor calls setText before this list is
        // initialised.
        if (this.attachments != null) {
            this.attachments.clear();
        }

        // Spannable or editable buffers and empty text go straight to TextView without HTML
        // parsing.
        if (type != TextView.BufferType.NORMAL) {
            super.setText(text, type);
            return;
        }

        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }

        // Outside a parse, the text is treated as HTML. setHtml then calls back into this method
        // with parsing true, and that call reaches the span handling below.
        if (!this.parsing) {
            this.setHtml(text, false);
            return;
        }

        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Object[] spans = spanText.getSpans(0, spanText.length(), ViewAttachStateListener.class);

            for (Object span : spans) {
                if (span instanceof ViewAttachStateListener) {
                    ((ViewAttachStateListener) span).onViewAttachedToWindow(this);
                    if (!this.attachments.contains(span)) this.attachments.add((ViewAttachStateListener) span);
                }
            }
        }

        super.setText(text, type);
    }
}
