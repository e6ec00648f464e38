package unnamed;

import android.graphics.drawable.Drawable;

import com.syvinor.uwcore.ui.html.elements.UWHTMLElement;

/**
 * The placeholder of an embedded frame (iframe) in html text; taps go out like a video's.
 */
public class IframeClickSpan extends EmbedClickSpan {
    public IframeClickSpan(UWHTMLElement element, String url, Drawable placeholder) {
        super(element, url, placeholder);
    }
}
