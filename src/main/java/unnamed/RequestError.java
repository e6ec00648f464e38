package unnamed;

import com.android.volley.VolleyError;

/**
 * Why a request to the backend failed (Volley's error).
 */
public class RequestError extends VolleyError {
    public RequestError(String message) {
        super(message);
    }

    public RequestError(Throwable cause) {
        super(cause);
    }

    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
