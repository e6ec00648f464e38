/*
 * Converts a finished HttpURLConnection into the ktor HttpResponseData, using the call context,
 * request data and request start time captured at construction. The status comes from the
 * connection's code and message. The body is exposed as a byte channel over the connection, and
 * headers are copied with lowercased names, minus any blank name.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import io.ktor.client.request.HttpRequestData;
import io.ktor.utils.io.ByteReadChannel;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;

public final class ConnectionResponseMapper extends Lambda implements Function1 {

    final CoroutineContext callContext;
    final HttpRequestData data;
    final GMTDate requestTime;

    public ConnectionResponseMapper(CoroutineContext coroutineContext, HttpRequestData httpRequestData, GMTDate gMTDate) {
        super(1);
        this.callContext = coroutineContext;
        this.data = httpRequestData;
        this.requestTime = gMTDate;
    }

    public final HttpResponseData invoke(HttpURLConnection httpURLConnection) {
        try {
            int responseCode = httpURLConnection.getResponseCode();
            String responseMessage = httpURLConnection.getResponseMessage();
            HttpStatusCode httpStatusCode;
            // Without a reason phrase, the standard phrase is looked up by code. A code missing
            // from that table, with no message, gets the text Unknown Status Code.
            if (responseMessage != null) {
                httpStatusCode = new HttpStatusCode(responseCode, responseMessage);
            } else {
                HttpStatusCode knownStatusCode = (HttpStatusCode) HttpStatusCode.KNOWN_STATUS_CODES.get(responseCode);
                httpStatusCode = knownStatusCode == null ? new HttpStatusCode(responseCode, "Unknown Status Code") : knownStatusCode;
            }
            ByteReadChannel fromConnection = HttpConnectionChannels.fromConnection(httpURLConnection, this.callContext, this.data);
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            int mapCapacity = JsonUtils.mapCapacity(headerFields.size());
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(mapCapacity);
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                // HttpURLConnection reports the status line under a null key. It is stored here
                // under the empty name and then dropped by the blank-name filter below.
                if (entry.getKey() != null) {
                    String key = entry.getKey();
                    Locale locale = Locale.getDefault();
                    // Names are lowercased with the default locale, so Content-Type and
                    // content-type end up under one key, and the later entry replaces the earlier
                    // one.
                    String lowerCase = key.toLowerCase(locale);
                    linkedHashMap.put(lowerCase, entry.getValue());
                } else {
                    linkedHashMap.put("", entry.getValue());
                }
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                if (!CharSequenceUtils.isBlank((CharSequence) entry2.getKey())) {
                    linkedHashMap2.put(entry2.getKey(), entry2.getValue());
                }
            }
            // The protocol version is always reported as HTTP_1_1, whatever the connection used.
            return new HttpResponseData(httpStatusCode, this.requestTime, new Headers(linkedHashMap2, true), HttpProtocolVersion.HTTP_1_1, fromConnection, this.callContext);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((HttpURLConnection) obj);
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
