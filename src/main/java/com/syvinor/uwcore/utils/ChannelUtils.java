package com.syvinor.uwcore.utils;

import java.util.Locale;

/**
 * Social channels of the feed screens ("facebook", "twitter", "instagram"...).
 */
public final class ChannelUtils {

    /** Told of a link tapped in a feed. */
    public interface UrlListener {
        void onUrlClicked(String url);
    }

    /** The channel's name as shown to the user: its key with a capital first letter. */
    public static String displayName(String channel) {
        if (channel == null || channel.isEmpty()) {
            return "";
        }
        return channel.substring(0, 1).toUpperCase(Locale.US) + channel.substring(1);
    }
}
