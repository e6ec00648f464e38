package unnamed;

public final class PlayerConstants {
    /** The player API version this client speaks. */
    public static final int CLIENT_VERSION = 1202;
}
