package com.zoho.desk.asap.common.databinders;

import android.text.Html;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * An article's content as it is read aloud and searched: its plain text, the text left from the
 * word being spoken, and the count of a searched text. What it finds comes back as the page's
 * script reports it, through the JavaScript bridge, to the callbacks the reader sets (content
 * loaded, word count, word position, text left).
 */
public class ZDPortalWebViewBinder {

    public Function0 onContentLoadedCallback = () -> Unit.INSTANCE;
    public Function2 totalWordCount = (total, current) -> Unit.INSTANCE;
    public Function3 corrdinates = (position, top, html) -> Unit.INSTANCE;
    public Function2 plainTextCallback = (key, text) -> Unit.INSTANCE;
    public Function1 onContentChangeAfterTagRemoval = html -> Unit.INSTANCE;

    private final WebViewJsBridge jsBridge = new WebViewJsBridge(this);
    private String content = "";
    private int readOffset;
    private String backgroundColor;
    private boolean darkTheme;

    /** The content (HTML) to read; once taken in it counts as loaded. */
    public void setContent(String html) {
        content = html != null ? html : "";
        readOffset = 0;
        jsBridge.onContentLoaded();
    }

    private static String plain(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim();
    }

    /**
     * Hands the callback the plain text of the HTML (of the whole content when it is empty) and
     * the HTML itself.
     */
    public void getAsPlainText(String html, Function2 callback) {
        String source = html == null || html.isEmpty() ? content : html;
        String text = plain(source);
        jsBridge.onPlainTextFetched(source, text);
        callback.invoke(text, source);
    }

    /**
     * Finds the spoken word from where the reading stands and hands the callback its position, the
     * content's top and the text that is left from it. A word not found leaves the position.
     */
    public void highLightText(String word, boolean highlight, Function3 callback) {
        String text = plain(content);
        int position = text.indexOf(word, readOffset);
        if (position < 0) {
            return;
        }
        if (highlight) {
            readOffset = position + word.length();
        }
        String left = text.substring(position);
        jsBridge.onContentChangeAfterTagRemoval(left);
        jsBridge.wordCoordinates(position, 0, left);
        callback.invoke(position, 0, left);
    }

    /** Counts the searched text in the content (any case) and tells the callback the count. */
    public void highLightWords(String searched, int index, Function2 callback) {
        String text = plain(content).toLowerCase(Locale.ROOT);
        String wanted = searched == null ? "" : searched.toLowerCase(Locale.ROOT);
        int count = 0;
        int at = wanted.isEmpty() ? -1 : text.indexOf(wanted);
        int marked = -1;
        while (at >= 0) {
            if (count == index) {
                marked = at;
            }
            count++;
            at = text.indexOf(wanted, at + wanted.length());
        }
        jsBridge.totalWordCount(count, index);
        callback.invoke(count, Math.max(marked, 0));
    }

    public void setBackGroundColor(String color, Boolean isDarkTheme) {
        backgroundColor = color;
        darkTheme = isDarkTheme;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }
}
