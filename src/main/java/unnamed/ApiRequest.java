package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.syvinor.uwcore.requests.UWURLRequestMethod;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A passport request, sent on the ApiManager's background thread; the callback gets the parsed
 * JSON body on the main thread. GET, PUT and DELETE put the params in the query; the other
 * methods send them as form fields, or as a JSON body when jsonBody is set. A failure carries a
 * PassportError whose message is the error JSON {"code":status,"message":...} (code 0 when the
 * server could not be reached).
 */
public final class ApiRequest {
    public String url;
    public final Map params;
    public final UWURLRequestMethod method;
    public final RequestCallback callback;
    public boolean isJsonBody = false;
    public Map headers = Collections.emptyMap();

    public ApiRequest(String url, Map params, UWURLRequestMethod method, RequestCallback callback, boolean jsonBody) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.callback = callback;
        if (method != UWURLRequestMethod.GET && method != UWURLRequestMethod.PUT && method != UWURLRequestMethod.DELETE) {
            this.isJsonBody = jsonBody;
        }
    }

    public final void setAuthorization(AuthType authType, String value) {
        prepare();
        if (authType == AuthType.BASIC) {
            Logger4.logError("[ApiRequest] Username or password is empty, can't continue");
        } else if (authType == AuthType.CUSTOM) {
            this.headers.put("authorization", value);
        }
    }

    public final void prepare() {
        if (this.headers.isEmpty()) {
            this.headers = new HashMap();
        }
    }

    public final String fullUrl() {
        if (this.method == UWURLRequestMethod.POST || this.params == null || this.params.isEmpty()) {
            return this.url;
        }
        return this.url + (this.url.contains("?") ? "&" : "?") + ApiManager.formEncode(this.params);
    }

    public final String body() {
        if (this.method != UWURLRequestMethod.POST || this.params == null) {
            return null;
        }
        if (this.isJsonBody) {
            return AttributeUtils.toJson(this.params);
        }
        return ApiManager.formEncode(this.params);
    }

    public final void startRequest() {
        final ApiManager manager = ApiManager.getInstance();
        manager.executor.execute(() -> {
            ApiManager.Reply reply = ApiManager.exchange(this.method, fullUrl(), body(),
                    this.isJsonBody ? "application/json" : "application/x-www-form-urlencoded; charset=UTF-8", this.headers, 5000);
            manager.mainHandler.post(() -> deliver(reply.code, reply.text));
        });
    }

    /** An empty body counts as an empty object; a body that is not JSON as a failure. */
    public final void deliver(int status, String response) {
        JsonValue value = null;
        if (response != null) {
            try {
                value = response.isEmpty() ? new JsonObject() : Json.parse(response);
            } catch (Exception ignored) {
            }
        }
        if (status >= 200 && status < 300) {
            this.callback.onResult(value != null, value, null);
            return;
        }
        JsonObject error = new JsonObject();
        error.add("code", status);
        if (response == null) {
            error.add("message", "No response");
        } else if (value != null && value.isObject() && value.asObject().get("message") != null) {
            error.add("message", value.asObject().get("message"));
        } else {
            error.add("message", response);
        }
        this.callback.onResult(false, value, new PassportError(error.toString()));
    }
}
