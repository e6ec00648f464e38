/*
 * Exposes one cached response part as a response body: the constructor wraps the second element of
 * the response's parts in a ZipDataReader once, and getSource returns that same reader on every
 * call. Length and media type are parsed on each call from the header strings given at
 * construction, falling back to -1 or null.
 */
package unnamed;

public final class CachedResponseBody extends BaseResponseBody {
    public final ResponseInfo response;
    public final String contentTypeHeader;
    public final String contentLengthHeader;
    public final ZipDataReader source;

    public CachedResponseBody(ResponseInfo response, String contentTypeHeader, String contentLengthHeader) {
        this.response = response;
        this.contentTypeHeader = contentTypeHeader;
        this.contentLengthHeader = contentLengthHeader;
        // Index 1 must exist and hold a ResponsePart, or construction throws.
        ResponsePart part = (ResponsePart) response.parts.get(1);
        PartSource reader = new PartSource(part, this);
        this.source = new ZipDataReader(reader);
    }

    @Override
    public final long contentLength() {
        // Stays -1 when the header is absent or not a long: "1024" gives 1024, "abc" gives -1.
        long length = -1L;
        String header = this.contentLengthHeader;
        if (header != null) {
            byte[] emptyBytes = ByteUtils.EMPTY_BYTES;
            try {
                length = Long.parseLong(header);
            } catch (NumberFormatException ignored) {
            }
        }
        return length;
    }

    @Override
    public final MediaType contentType() {
        String header = this.contentTypeHeader;
        if (header != null) {
            MediaTypeCompanion companion = MediaType.Companion;

            // A malformed header yields null instead of an exception.
            try {
                return RequestHelper.parseMediaType(header);
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final BufferedSource getSource() {
        return this.source;
    }
}
