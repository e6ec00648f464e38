package com.syvinor.uwcore.utils;

/**
 * Links the app's screens open.
 */
public final class UrlHandler {

    /** Told of a link to open. */
    public interface OpenListener {
        void openLink(String link);
    }
}
