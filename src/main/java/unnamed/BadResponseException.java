/*
 * Unchecked exception that keeps the failed response and builds a message holding it and the
 * quoted text.
 */
package unnamed;

public class BadResponseException extends IllegalStateException {
    private final transient fh3 response;

    public final fh3 getResponse() {
        return this.response;
    }

    public BadResponseException(fh3 response, String text) {
        super("Bad response: " + response + ". Text: \"" + text + '\"');
        this.response = response;
    }
}
