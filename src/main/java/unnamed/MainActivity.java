package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.eclipsesource.json.JsonObject;

/**
 * The app's link handler and the source of its own links. A link (from a launching intent or built
 * in the app) names a view (the screen) and carries parameters. It goes to the listener (the screen
 * that routes links); while none is set, the latest link waits and is handed on when one is set.
 */
public final class MainActivity implements LinkEvent {
    public static MainActivity instance;

    public LinkListener listener;
    public DeepLinkData pendingLink;

    public interface LinkListener {
        void handleEventLink(LinkEvent source, DeepLinkData link);
    }

    public static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }

    /**
     * For app links (own scheme) the host names the view, for web links the first path segment
     * does; each query parameter is a parameter of the link.
     */
    public DeepLinkData linkOf(Uri uri) {
        String view;
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            view = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        } else {
            view = uri.getHost();
        }
        JsonObject params = new JsonObject();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) {
                params.add(name, value);
            }
        }
        return new DeepLinkData(this, view, params);
    }

    /** Hands on the link an activity was opened with; an intent without a link is ignored. */
    public void handleDeepLink(Uri uri, Activity activity) {
        if (uri == null) {
            return;
        }
        handleDeepLink(linkOf(uri));
    }

    public void handleDeepLink(String view, DeepLinkData link) {
        handleDeepLink(link);
    }

    /** Opens the screen that params names under "view", with the other members as parameters. */
    public void navigate(JsonObject params) {
        if (params == null || params.get("view") == null || !params.get("view").isString()) {
            return;
        }
        JsonObject rest = new JsonObject();
        for (JsonObject.Member member : params) {
            if (!member.getName().equals("view")) {
                rest.add(member.getName(), member.getValue());
            }
        }
        handleDeepLink(new DeepLinkData(this, params.get("view").asString(), rest));
    }

    public void handleLink(JsonObject params) {
        navigate(params);
    }

    /** A link without a view is ignored. */
    public void handleDeepLink(DeepLinkData link) {
        if (link.view == null) {
            return;
        }
        if (this.listener == null) {
            this.pendingLink = link;
            return;
        }
        this.listener.handleEventLink(this, link);
    }

    /** Sets the screen that routes links and gives it the link that was waiting, if any. */
    public void setListener(LinkListener listener) {
        this.listener = listener;
        DeepLinkData pending = this.pendingLink;
        if (listener != null && pending != null) {
            this.pendingLink = null;
            listener.handleEventLink(this, pending);
        }
    }
}
