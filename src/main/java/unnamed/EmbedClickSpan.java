package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.syvinor.uwcore.ui.html.elements.UWHTMLElement;

/**
 * Shows an embedded video's placeholder in html text; a tap hands its url to the text's link
 * listener (see LinkMovement).
 */
public class EmbedClickSpan extends ImageSpan {
    public final UWHTMLElement element;
    public final String url;

    public EmbedClickSpan(UWHTMLElement element, String url, Drawable placeholder) {
        super(placeholder, url, ImageSpan.ALIGN_BASELINE);
        this.element = element;
        this.url = url;
    }
}
