package unnamed;

/**
 * A {@linkplain IllegalArgumentException} which explicitly signals about the position of an illegal character in a header value.
 */
public final class IllegalHeaderValueException extends IllegalArgumentException {

    private final String headerValue;
    private final int position;

    public IllegalHeaderValueException(final String headerValue, final int position) {
        super(StringHelpers.appendAndBuild(new StringBuilder("Header value '").append(headerValue)
                .append("' contains illegal character '").append(headerValue.charAt(position)).append("' (code "),
                headerValue.charAt(position) & 0xff, ')'));
        this.headerValue = headerValue;
        this.position = position;
    }

    public final String getHeaderValue() {
        return headerValue;
    }

    public final int getPosition() {
        return position;
    }
}
