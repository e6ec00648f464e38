package X;

/**
 * Loads contact photos for a screen.
 */
public interface ContactLoader {
    /**
     * Stops pending loads and frees what the loader holds.
     */
    void release();
}
