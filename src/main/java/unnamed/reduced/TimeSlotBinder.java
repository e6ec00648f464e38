// Reduced copy of unnamed/TimeSlotBinder.java (a multi-role callback, first commit), with only the role
// the built code reaches: onUserResult, the passport client's first user load. The full class needs about
// 50 types not written (Mapbox, media3 and Branch internals, other versions' screens). Goes when that
// file comes into the build.
package unnamed;

/**
 * One class serving many callback interfaces. kind selects the branch where a method switches on
 * it, and target is cast to the type that branch expects.
 */
public final class TimeSlotBinder implements UserCallback {

    public final int kind;
    public final Object target;

    public TimeSlotBinder(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public void onUserResult(final boolean b, final PassportUser user, final Error fo) {
        final PassportClient passportClient = (PassportClient) target;
        final ValueWrapper needsLogin = passportClient.loggedInState;
        // Both flags are set before any outcome is examined, including on failure.
        passportClient.needsLogin = true;
        passportClient.fromCache = true;

        // Success sets the state to true. A 401 or 404 error sets it from the token and login
        // check. Any other error leaves it unchanged. A failure without an error sets it to true.
        if (b)
            needsLogin.update(true);
        else if (fo != null) {
            final String message;
            if ((message = fo.getMessage()) != null && (message.contains("401") || message.contains("404"))) {
                final boolean authenticated = passportClient.tokenHolder.hasToken();
                needsLogin.update(!(authenticated && passportClient.isLoggedIn()));
            }
        } else
            needsLogin.update(true);

    }
}
