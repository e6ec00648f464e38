package unnamed;

/**
 * Follows an upload of pending location stamps: when events took stamps, the session reloads the
 * passport user, whose points and stamps have changed.
 */
public final class SyncCallback implements StampUploader.Callback {
    public final SessionManager sessionManager;

    public SyncCallback(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onStampsSent(String[] events) {
        if (events != null && events.length > 0) {
            this.sessionManager.refreshSession(true);
        }
    }
}
