/*
 * Carries an HTTP error response's code, message, headers and body as a data source exception.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpResponseException extends DataSourceException {
    public final Map<String, List<String>> headerFields;
    public final byte[] responseBody;
    public final int responseCode;
    public final String responseMessage;

    public HttpResponseException(int responseCode, String responseMessage, IOException cause, Map<String, List<String>> headerFields, SourceSpec sourceSpec, byte[] responseBody) {
        // The message joins the response code with the prefix "Response code: ", and the other
        // values are passed unchanged to the superclass.
        super(CommonUtils.concat(responseCode, "Response code: "), cause, sourceSpec, 2004, 1);
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.headerFields = headerFields;
        this.responseBody = responseBody;
    }
}
