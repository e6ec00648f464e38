package unnamed;

import java.util.ArrayList;

/**
 * The session's answer to a user load: ends the load and hands the result to every callback that
 * waited for it.
 */
public final class SessionUserCallback implements UserCallback {
    public final SessionManager session;

    public SessionUserCallback(SessionManager session) {
        this.session = session;
    }

    @Override
    public void onUserResult(boolean success, PassportUser user, Error error) {
        session.initializing = false;
        ArrayList<ResultCallback> callbacks = new ArrayList<>((ArrayList<ResultCallback>) session.pendingCallbacks);
        session.pendingCallbacks.clear();
        for (ResultCallback callback : callbacks) {
            callback.onResult(success, user);
        }
    }
}
