package unnamed;

/** A screen that deep links are handed to while it is the one shown. */
public interface DeepLinkHandler {
    String getScreenName();

    void handleEvent(LoadRequest loadRequest, DeepLink deepLink);
}
