/*
 * IOException raised when a request exceeds its timeout, keeping the URL and the timeout in
 * milliseconds. A null timeout shows as unknown in the message. It can be built from a request
 * builder or from sent request data, and createCopy rebuilds it with the same cause.
 */
package unnamed;

import io.ktor.client.request.HttpRequestData;

import java.io.IOException;
import java.util.Map;

public final class RequestTimeoutException extends IOException implements CopyableThrowable {
    private final String url;
    private final Long timeoutMillis;

    public RequestTimeoutException(HttpRequestBuilder request) {
        // Passing mask 4 makes the bridge constructor drop the cause.
        this(request.url.buildString(), requestTimeoutOf(request), null, 4, null);
    }

    @Override // unnamed.CopyableThrowable
    public RequestTimeoutException createCopy() {
        return new RequestTimeoutException(url, timeoutMillis, getCause());
    }

    public RequestTimeoutException(String url, Long timeoutMillis, Throwable cause) {
        // E.g. a timeout of 5000 gives request_timeout=5000 ms.
        super(
            "Request timeout has expired [url=" + url + ", request_timeout="
                + (timeoutMillis == null ? "unknown" : timeoutMillis) + " ms]", cause);
        this.url = url;
        this.timeoutMillis = timeoutMillis;
    }

    public RequestTimeoutException(HttpRequestData requestData) {
        // Reads the timeout from the request data's timeout capability, and uses null when that
        // capability is absent.
        this(requestData.getUrl().toString(),
            ((TimeoutConfig) requestData.getCapabilityOrNull(TimeoutConfigKey.KEY)) != null
                ? ((TimeoutConfig) requestData.getCapabilityOrNull(TimeoutConfigKey.KEY)).millis : null, null,
            4, null);
    }

    public RequestTimeoutException(String url, Long timeoutMillis, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // With bit 4 set, the given cause is replaced by null.
        this(url, timeoutMillis, (mask & 4) != 0 ? null : cause);
    }

    // Reads the timeout from the engine capabilities kept in the builder's attributes
    private static Long requestTimeoutOf(HttpRequestBuilder request) {
        Map capabilities = (Map) request.attributes.getOrNull(EngineCapabilitiesKey.KEY);
        TimeoutConfig timeoutConfig =
            (TimeoutConfig) (capabilities != null ? capabilities.get(TimeoutConfigKey.KEY) : null);
        return timeoutConfig != null ? timeoutConfig.millis : null;
    }
}
