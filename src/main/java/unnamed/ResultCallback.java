package unnamed;

/** Receives a result code with its data (e.g. a profile installation result). */
public interface ResultCallback {
    void onResult(int code, Object data);

    /** A passport user load that the session answers (success, user or null). */
    default void onResult(boolean success, PassportUser user) {
    }
}
