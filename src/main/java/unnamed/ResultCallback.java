package unnamed;

/** Receives a result code with its data (e.g. a profile installation result). */
public interface ResultCallback {
    void onResult(int code, Object data);
}
