package unnamed;

/** The passport user as loaded from the backend, or the cached one when loading failed. */
public interface UserCallback {
    void onUserResult(boolean success, PassportUser user, Error error);
}
