package unnamed;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Html helpers for the short texts of list rows.
 */
public final class HtmlUtils {
    /** Gets the links of a text that fromHtml made, when clicked. */
    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    /** The styled html as editable text whose links go to listener (when given). */
    public static Spannable fromHtml(String html, int color, boolean bold, boolean italic, boolean underline, OnLinkClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(applyStyle(html, color, bold, italic, underline, null), Html.FROM_HTML_MODE_COMPACT));
        if (listener != null) {
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                int flags = text.getSpanFlags(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onLinkClick(url);
                    }
                }, start, end, flags);
            }
        }
        return text;
    }

    /** The text without its trailing blank lines. */
    public static Spannable trim(Spannable text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return new SpannableStringBuilder(text, 0, end);
    }

    /**
     * Wraps html in a font colour and, when asked, bold, italic and underline tags. imageGetter is
     * kept for toSpanned's callers and not used here.
     */
    public static String applyStyle(String html, int color, boolean bold, boolean italic, boolean underline, Html.ImageGetter imageGetter) {
        String text = html;
        if (bold) {
            text = "<b>" + text + "</b>";
        }
        if (italic) {
            text = "<i>" + text + "</i>";
        }
        if (underline) {
            text = "<u>" + text + "</u>";
        }
        return "<font color=\"#" + String.format("%06X", color & 0xFFFFFF) + "\">" + text + "</font>";
    }

    /** The html as styled text, with the trailing blank lines of closing paragraphs removed. */
    public static CharSequence toSpanned(String html) {
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return spanned.subSequence(0, end);
    }
}
