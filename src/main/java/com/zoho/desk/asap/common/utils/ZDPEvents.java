/*
 * Lets the app listen for what happens in the portal. Listeners go into one static list, and
 * trigger passes an event's four values to every listener registered at the moment it is called,
 * in the order they were added.
 */
package com.zoho.desk.asap.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the portal reports to the app: an event's name, the screen it happened on, where it came
 * from and the item it concerns. The app registers a listener to receive them.
 */
public class ZDPEvents {

    public enum EventName {
        COMMUNITY_COMMENT_ADD, COMMUNITY_COMMENT_EDIT, COMMUNITY_DRAFT_ADD, COMMUNITY_DRAFT_DELETE,
        COMMUNITY_REPLY_ADD, COMMUNITY_REPLY_EDIT, COMMUNITY_TOPIC_ADD, COMMUNITY_TOPIC_EDIT,
        COMMUNITY_TOPIC_FOLLOW, COMMUNITY_TOPIC_UNFOLLOW, KB_ARTICLE_CLICK, KB_ARTICLE_DISLIKE,
        KB_ARTICLE_LIKE, KB_ARTICLE_NOT_AVAILABLE, KB_ARTICLE_TAG_CLICK, KB_CATEGORY_NOT_AVAILABLE,
        TICKETS_CLOSE_TICKET, TICKETS_COMMENT_ADD, TICKETS_COMMENT_DELETE, TICKETS_COMMENT_UPDATE,
        TICKETS_EDIT_TICKET, TICKETS_REPLY_ADD, TICKETS_SUBMIT_TICKET
    }

    public enum EventScreen {
        ARTICLE_DETAIL, SECTIONS_LIST, TICKET_CONVERSATION, TICKET_EDITOR, TOPIC_COMMENTS, TOPIC_DETAIL, TOPIC_EDITOR
    }

    public enum EventSource {
        RELATED_ARTICLES
    }

    public interface Listener {
        void onEventOccured(EventName name, EventScreen screen, EventSource source, String id);
    }

    /**
     * Shared by every caller and guarded by the class lock. Adding the same listener twice makes
     * it get each event twice, and remove takes out one entry.
     */
    private static final List<Listener> listeners = new ArrayList<>();

    public static synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void trigger(EventName name, EventScreen screen, EventSource source, String id) {
        List<Listener> current;
        synchronized (ZDPEvents.class) {
            // Copies the list under the lock and calls the listeners outside it. A listener may
            // then add or remove listeners while being called without a
            // ConcurrentModificationException, and such changes apply from the next trigger.
            current = new ArrayList<>(listeners);
        }
        for (Listener listener : current) {
            listener.onEventOccured(name, screen, source, id);
        }
    }
}
