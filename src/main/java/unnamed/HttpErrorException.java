/*
 * Unchecked exception built from an HTTP response, with the message "HTTP <code> <status text>"
 * taken from the response's raw part; the code, the status text and the response itself stay
 * readable through accessors.
 */
package unnamed;

public class HttpErrorException extends RuntimeException {

    private final int code;
    private final String message;
    /**
     * Being transient, the response is left out when the exception is serialized, so response()
     * returns null on a deserialized copy.
     */
    private final transient HttpResponse<?> response;

    public HttpErrorException(HttpResponse<?> response) {
        // The message must be computed before any field is set, so getMessage is static and does
        // the null check before the constructor reads response.raw.
        super(getMessage(response));
        RawResponse rawResponse = response.raw;
        this.code = rawResponse.code;
        this.message = rawResponse.message;
        this.response = response;
    }

    private static String getMessage(HttpResponse<?> response) {
        HitTestSourceHelper.checkNotNull(response, "response == null");
        RawResponse rawResponse = response.raw;
        return "HTTP " + rawResponse.code + " " + rawResponse.message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public HttpResponse<?> response() {
        return response;
    }
}
