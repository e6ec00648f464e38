package unnamed;

import android.text.Html;
import android.text.Spanned;

/**
 * Html helpers for the short texts of list rows.
 */
public final class HtmlUtils {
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
