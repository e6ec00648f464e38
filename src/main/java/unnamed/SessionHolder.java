/*
 * Groups a session provider with its settings and flags, all three references fixed at
 * construction.
 */
package unnamed;

public final class SessionHolder {
    public final SessionProvider session;
    public final SessionSettings settings;
    public final SessionFlags flags;

    public SessionHolder(SessionProvider session, SessionSettings settings, SessionFlags flags) {
        this.session = session;
        this.settings = settings;
        this.flags = flags;
    }

}
