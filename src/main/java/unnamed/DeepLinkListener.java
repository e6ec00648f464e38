package unnamed;

/** A handler of the deep-link registry: gets each screen that comes into view. */
public interface DeepLinkListener {
    void onDeepLink(DeepLinkHandler handler);
}
