package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Volley's request, as the app's requests extend it: keeps the method code and the URL it was made
 * with, and gives the form body without the checked error.
 */
public abstract class HttpRequest extends Request<Object> {
    public final int method;
    public final String originUrl;

    public HttpRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
        this.method = method;
        this.originUrl = url;
    }

    @Override
    public byte[] getBody() {
        try {
            return super.getBody();
        } catch (AuthFailureError e) {
            return null;
        }
    }
}
