package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpResponseException extends DataSourceException {
    public final Map<String, List<String>> headerFields;
    public final byte[] responseBody;
    public final int responseCode;
    public final String responseMessage;

    /**
     * Keeps the status code, message, headers and raw body for callers to inspect. The exception
     * message is built from the code.
     */
    public HttpResponseException(int i, String str, IOException iOException, Map<String, List<String>> map, SourceSpec sourceSpec, byte[] bArr) {
        super(CommonUtils.concat(i, "Response code: "), iOException, sourceSpec, 2004, 1);
        this.responseCode = i;
        this.responseMessage = str;
        this.headerFields = map;
        this.responseBody = bArr;
    }
}
