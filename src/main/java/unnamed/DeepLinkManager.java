/*
 * Holds the single app-wide deep link state: a weak reference to a Context, the registered
 * listeners and the list of supported deep links. getInstance returns the shared instance once it
 * has been set. dispatchEvent passes an event to every listener. loadSupportedDeeplinks parses an
 * XML resource into (scheme, host) pairs and stores them in supportedDeeplinks. That method needs
 * the referenced Context to still be alive.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Xml;

import com.syvinor.uwcore.R;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DeepLinkManager {
    public static DeepLinkManager instance;
    public WeakReference context;
    public HashMap listeners;
    public ArrayList supportedDeeplinks;

    public static DeepLinkManager getInstance() {
        DeepLinkManager deepLinkManager = instance;
        if (deepLinkManager != null) {
            return deepLinkManager;
        }
        // Before the instance is set, failState is called and null is returned if it returns
        // normally.
        IllegalStateHelper.failState(UWLogger.buildThreeString("[", "ze8",
                "] Instance not yet initialized, please call initInstance with your ApplicationContext from your custom Application."));
        return null;
    }

    public final void dispatchEvent(DeepLinkHandler event) {
        HashMap listeners = this.listeners;
        if (listeners.size() != 0) {
            // Each listener is cast to LoadRequest before it is called, so every registered value
            // must be one.
            for (DeepLinkListener listener : (Collection<DeepLinkListener>) listeners.values()) {
                ((LoadRequest) listener).onDeepLink(event);
            }
        }
    }

    public final void loadSupportedDeeplinks() throws IOException, XmlPullParserException {
        ArrayList list = new ArrayList<>();
        Reference contextRef = this.context;
        // The Context is read through a weak reference; a cleared reference makes this call throw.
        XmlResourceParser xml = ((Context) contextRef.get()).getResources().getXml(R.xml.supported_deeplinks);
        try {
        AttributeSet attributeSet = Xml.asAttributeSet(xml);
        int eventType = xml.getEventType();
        // Advance to the root element, which has to be <deeplinks>
        do {
            // Event types follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG and 3 is
            // END_TAG. If no start tag is found, the loop ends on 1, and the loop below logs an
            // unexpected end.
            if (eventType == 2) {
                String name = xml.getName();
                if (!name.equals("deeplinks")) {
                    UWCoreLogger.error("Expected deeplinks, got: ".concat(name));
                    // On a wrong root the method returns early. supportedDeeplinks keeps its
                    // previous value, and the finally block still closes the parser.
                    return;
                }
                eventType = xml.next();
                break;
            }
            eventType = xml.next();
        } while (eventType != 1);
        boolean done = false;
        boolean skipping = false;
        String skippedTag = null;
        // The pair read from the current item's start tag, held until its end tag.
        Pair<String, String> formatHolder = null;
        // Collect <item> entries; any other element is skipped up to its end tag
        while (!done) {
            if (eventType == 1) {
                UWCoreLogger.error("Unexpected end of document");
                return;
            }
            if (eventType != 2) {
                if (eventType == 3) {
                    String name = xml.getName();
                    // The end tag of the element being skipped ends skipping. Other end tags
                    // inside it are handled by the checks that follow.
                    if (skipping && name.equals(skippedTag)) {
                        skipping = false;
                        skippedTag = null;
                    } else if (name.equals("item")) {
                        // A pair is added only at </item>. For example, <item scheme="a"
                        // host="b"/> adds ("a", "b").
                        if (formatHolder != null) {
                            list.add(formatHolder);
                            formatHolder = null;
                        }
                    } else if (name.equals("deeplinks")) {
                        done = true;
                    }
                }
            } else if (!skipping) {
                String name = xml.getName();
                if (name.equals("item")) {
                    // Attributes are read from the parser's current start tag. The TypedArray is
                    // recycled right after scheme and host are copied out.
                    TypedArray typedArray = ((Context) contextRef.get()).obtainStyledAttributes(attributeSet, R.styleable.UWDeepLinkItem);
                    String scheme = typedArray.getString(R.styleable.UWDeepLinkItem_scheme);
                    String host = typedArray.getString(R.styleable.UWDeepLinkItem_host);
                    typedArray.recycle();
                    formatHolder = new Pair<>(scheme, host);
                } else {
                    // A start tag other than item turns on skipping. While skipping, start tags
                    // are ignored until an end tag with the same name arrives.
                    skippedTag = name;
                    skipping = true;
                }
            }
            eventType = xml.next();
        }
        // The list is published only after </deeplinks> is reached. An early return leaves the old
        // list in place.
        this.supportedDeeplinks = list;
        } finally {
            xml.close();
        }
    }
}
