package unnamed;

/**
 * Wraps an exception that was thrown by code outside of Glide.
 */

public final class UnexpectedCodeException extends RuntimeException {

    /**
     * A fixed id keeps serialized forms compatible across builds.
     */
    private static final long serialVersionUID = -7530898992688511851L;

    public UnexpectedCodeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
