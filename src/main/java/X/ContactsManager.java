package X;

/**
 * Looks up the app's contacts.
 */
public interface ContactsManager {
    /**
     * The contact saved under the id, or null when there is none.
     */
    Object getWaContact(JabberId id);
}
