package unnamed;

/** Told whether a logout went through. */
public interface LogoutCallback {
    void onComplete(boolean success, Error error);
}
