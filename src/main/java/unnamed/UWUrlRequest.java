/*
 * Sends an HTTP request through a shared request queue and turns the reply into a JSON value for
 * one of two receivers, either an asynchronous callback or a synchronous waiter, depending on the
 * constructor. With the callback constructor and jsonBody set, params become a JSON body at
 * construction unless the method is GET, PUT or DELETE. Otherwise params are form data, or are
 * appended to the URL for method codes 0, 2 and 3. parseNetworkResponse and parseNetworkError
 * shape the reply before deliverResponse or deliverError hand it on, and deliverError follows
 * redirects by queuing the request again through startRequest.
 */
package unnamed;

import com.syvinor.uwcore.requests.UWURLRequestMethod;

import com.syvinor.uwcore.providers.UWContextProvider;
import com.syvinor.uwcore.requests.UWURLRequestQueue;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UWUrlRequest extends HttpRequest {
    /**
     * Charset used for the JSON body bytes and for URL-encoding query parameters.
     */
    public static final String CHARSET_NAME = StandardCharsets.UTF_8.displayName();
    public static final String TAG = UWUrlRequest.class.getSimpleName();
    /**
     * Each constructor sets only one of syncWaiter and callback, and both delivery methods check
     * syncWaiter first.
     */
    public SyncRequestWaiter syncWaiter;
    public RequestCallback callback;
    /**
     * Can be null when the shared queue has not been set up, in which case startRequest only logs.
     */
    public final UWURLRequestQueue requestQueue;
    /**
     * deliverError may replace this with a redirect's Location, and getUrl builds the request URL
     * from it.
     */
    public String url = null;
    public final Map params;
    /**
     * Starts as the immutable empty map, which rejects put, so setAuthorization and ensureHeaders
     * first swap in a HashMap.
     */
    public Map headers = Collections.emptyMap();
    public boolean isJsonBody = false;
    /**
     * JSON text of params, built once in the constructor; later changes to params do not reach it.
     */
    public String body = null;

    public UWUrlRequest(final String url, final Map params, final UWURLRequestMethod httpMethod, final RequestCallback url_Response_Handler, boolean jsonBody) {
        super(httpMethod.value(), url, handlerListener(url_Response_Handler));
        // Initial timeout of 5000 ms, one retry and a backoff multiplier of 1, so the retry also
        // waits 5000 ms.
        setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        this.url = url;
        this.callback = url_Response_Handler;
        this.params = params;
        // For GET, PUT and DELETE the jsonBody argument is ignored and isJsonBody stays false.
        if ((httpMethod != UWURLRequestMethod.GET) &&
                (httpMethod != UWURLRequestMethod.PUT) &&
                (httpMethod != UWURLRequestMethod.DELETE))
            isJsonBody = jsonBody;
        if (isJsonBody && params != null)
            this.body = AttributeUtils.toJson(params);
        this.requestQueue = UWURLRequestQueue.getInstance();
    }

    public UWUrlRequest(final String url, final Map params, final UWURLRequestMethod httpMethod, SyncRequestWaiter waiter) {
        super(httpMethod.value(), url, waiterListener(waiter));

        setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        this.url = url;
        this.syncWaiter = waiter;
        this.params = params;
        // isJsonBody already starts false, so with this constructor it stays false for every
        // method and params are never sent as a JSON body.
        if (httpMethod != UWURLRequestMethod.GET && httpMethod != UWURLRequestMethod.DELETE) {
            isJsonBody = false;
        }
        this.requestQueue = UWURLRequestQueue.getInstance();
    }

    // Error listener for the base request that reports to the given handler.
    private static DispatchListener handlerListener(final RequestCallback handler) {
        final DispatchListener listener = new DispatchListener(17, (byte) 0);
        listener.handler = handler;
        return listener;
    }

    // Error listener for the base request that reports to the given waiter.
    private static DispatchListener waiterListener(final SyncRequestWaiter waiter) {
        final DispatchListener listener = new DispatchListener(17, (byte) 0);
        listener.waiter = waiter;
        return listener;
    }

    /**
     * The sync waiter receives the raw error. The callback instead receives a PassportError whose
     * text is a JSON object with networkTime, code and, when present, message.
     */
    @Override
    public final void deliverError(final VolleyError volleyError) {
        final NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            final int code = networkResponse.statusCode;
            // A 301, 302 or 303 with a Location header is followed by pointing url at the new
            // location and queuing this same request again, instead of reporting an error. getUrl
            // reads url for every method.
            if (301 == code || code == 302 || code == 303) {
                final Map responseHeaders = networkResponse.headers;
                if (responseHeaders != null && responseHeaders.get("Location") != null) {
                    this.url = volleyError.networkResponse.headers.get("Location");
                    this.startRequest();
                    return;
                }
            }
        }
        final SyncRequestWaiter syncWaiter = this.syncWaiter;
        if (syncWaiter != null) {
            syncWaiter.onError(volleyError);
            return;
        }
        final RequestCallback callback = this.callback;
        try {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.set("networkTime", volleyError.getNetworkTimeMs());
            // code defaults to 0 and is taken from the HTTP status when a response exists.
            // Otherwise it comes from a numeric code in the message when the message parses as a
            // JSON object, so a message of {"code":401} yields 401.
            jsonObject.set("code", 0);
            if (volleyError.networkResponse != null) {
                jsonObject.set("code", volleyError.networkResponse.statusCode);
            } else if (volleyError.getMessage() != null) {
                try {
                    final JsonObject asObject = JsonUtil.parse(volleyError.getMessage()).asObject();
                    if (asObject.get("code") != null && asObject.get("code").isNumber()) {
                        jsonObject.set("code", asObject.get("code").asInt());
                    }
                } catch (Exception ex) {
                }
            }
            if (volleyError.getMessage() != null) {
                jsonObject.set("message", volleyError.getMessage());
            }
            callback.onResult(false, null, new PassportError(jsonObject.toString()));
        } catch (Exception ex2) {
            // Any exception while building the JSON gives the callback a generic error instead.
            callback.onResult(false, null, new PassportError("Unexpected error"));
        }
    }

    /**
     * The waiter receives the value under its own lock, and notifyAll wakes a thread waiting on
     * that object. The callback reports success only for a non-null value, which
     * parseNetworkResponse produces for an empty or JSON body but not for unparsable text.
     */
    @Override
    public final void deliverResponse(Object o) {
        final JsonValue jsonValue = (JsonValue) o;
        final SyncRequestWaiter syncWaiter = this.syncWaiter;
        if (syncWaiter != null) {
            synchronized (syncWaiter) {
                syncWaiter.received = true;
                syncWaiter.result = jsonValue;
                syncWaiter.notifyAll();
            }
            return;
        }
        this.callback.onResult(jsonValue != null, jsonValue, null);
    }

    /**
     * In JSON mode the text is sent as UTF-8 bytes, and a null body sends no body. Form mode
     * defers to the superclass.
     */
    @Override
    public final byte[] getBody() {
        if (this.isJsonBody) {
            final String body = this.body;
            if (body == null) {
                return null;
            }
            try {
                return body.getBytes(CHARSET_NAME);
            } catch (UnsupportedEncodingException ex) {
                VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, CHARSET_NAME);
                return null;
            }
        }
        return super.getBody();
    }

    @Override
    public final String getBodyContentType() {
        if (this.isJsonBody) {
            return "application/json";
        }
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * An empty map, even a HashMap from ensureHeaders, is reported as the immutable empty map.
     */
    @Override
    public final Map getHeaders() {
        if (!this.headers.isEmpty()) {
            return this.headers;
        }
        return Collections.emptyMap();
    }

    /**
     * In JSON mode the params were already serialized into body, so null keeps them out of any
     * form encoding.
     */
    @Override
    public final Map getParams() {
        if (!this.isJsonBody) {
            return this.params;
        }
        return null;
    }

    @Override
    public final String getUrl() {
        // For method codes 0, 2 and 3 the params become a query string, rebuilt on every call
        // without changing url. Keys and values are UTF-8 URL-encoded in the map's iteration
        // order, so url /items with q=a b then n=1 gives /items?q=a+b&n=1.
        if (this.method == 0 || this.method == 2 || this.method == 3) {
            final StringBuilder sb = new StringBuilder(this.url);
            if (this.params != null) {
                int n = 0;
                for (final Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) this.params.entrySet()) {
                    final String key = entry.getKey();
                    final String value = entry.getValue();
                    try {
                        final String encodedKey = URLEncoder.encode(key, UWUrlRequest.CHARSET_NAME);
                        final String encodedValue = URLEncoder.encode(value, UWUrlRequest.CHARSET_NAME);
                        // n counts the entries, so only the first one gets ? and each later one
                        // gets &.
                        if (n == 0) {
                            sb.append("?" + encodedKey + "=" + encodedValue);
                        } else {
                            sb.append("&" + encodedKey + "=" + encodedValue);
                        }
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                    ++n;
                }
            }
            return sb.toString();
        }
        // Other methods use url as is, which the redirect handling in deliverError may have
        // changed.
        return this.url;
    }

    /**
     * A missing response gives a RequestError reading No response. If the body fails with
     * JsonParseException, the original error is returned. Otherwise the error becomes a
     * RequestError whose message is a JSON object with code, networkTime and message, keeping the
     * original cause.
     */
    @Override
    public final VolleyError parseNetworkError(VolleyError volleyError) {
        final NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse == null) {
            return new RequestError("No response");
        }
        final byte[] data = networkResponse.data;
        if (data != null) {
            try {
                // The body is decoded with the charset named in the response headers.
                final String s = new String(data, HttpHeaderParser.parseCharset(networkResponse.headers));
                JsonValue a = null;
                try {
                    a = JsonUtil.parse(s);
                } catch (JsonParseException jsonParseException) {
                    return volleyError;
                } catch (Exception ex) {
                }
                final JsonObject asObject = new JsonObject();
                asObject.add("code", networkResponse.statusCode);
                asObject.add("networkTime", volleyError.getNetworkTimeMs());
                // Uses the parsed object's message field when the body is a JSON object, and
                // otherwise the whole body text.
                if (a != null && a.isObject()) {
                    asObject.add("message", a.asObject().get("message"));
                } else {
                    asObject.add("message", s);
                }
                volleyError = new RequestError(asObject.toString(), volleyError.getCause());
                return volleyError;
            } catch (UnsupportedEncodingException | NullPointerException | UnsupportedOperationException | JsonParseException ignored) {
                // The original error is returned unchanged.
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return volleyError;
    }

    /**
     * An empty body succeeds with an empty JsonObject. A body that fails to parse still succeeds,
     * but with a null value that deliverResponse reports as a failure.
     */
    @Override
    public final Response parseNetworkResponse(final NetworkResponse networkResponse) {
        try {
            final String s = new String(networkResponse.data,
                    HttpHeaderParser.parseCharset(networkResponse.headers));
            if (s.equalsIgnoreCase("")) {
                return Response.success(new JsonObject(), HttpHeaderParser.parseCacheHeaders(networkResponse));
            }
            JsonValue asObject = null;
            try {
                asObject = JsonUtil.parse(s);
            } catch (JsonParseException ignored) {
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return Response.success(asObject,
                    HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException ex) {
            // Only a charset the platform cannot decode becomes an error response.
            return Response.error(new VolleyError(networkResponse));
        }
    }

    /**
     * Only CUSTOM stores s, under the lowercase authorization header. An empty header map is
     * replaced by a mutable one for every type.
     */
    public final void setAuthorization(final AuthType authType, String s) {
        if (this.headers.isEmpty()) {
            this.headers = new HashMap();
        }
        if (authType == AuthType.BASIC) {
            // Basic authentication is not set up here; only an error is logged.
            final StringBuilder sb = new StringBuilder("[");
            sb.append(TAG);
            sb.append("] Username or password is empty, can't continue");
            UWLogger.logError(sb.toString());
        } else if (authType == AuthType.CUSTOM) {
            this.headers.put("authorization", s);
        }
    }

    public final void ensureHeaders() {
        if (this.headers.isEmpty()) {
            this.headers = new HashMap();
        }
    }

    /**
     * deliverError also calls this to resend the same request after a redirect.
     */
    public final void startRequest() {
        UWURLRequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.requestQueue.add(this);
        } else {
            final StringBuilder sb = new StringBuilder("[");
            sb.append(TAG);
            sb.append("] The requestQueue is empty, can't start the request, please setup a manual UWURLRequestQueue and add this request");
            UWLogger.log(sb.toString());
        }
    }
}
