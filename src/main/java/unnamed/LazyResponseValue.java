/*
 * Lazily computes one of two values from a response's headers, chosen by kind. Kind 0 reads the
 * headers through HeaderReader, and any other kind parses the Content-Type header.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyResponseValue implements Function0 {
    public final int kind;
    public final ResponseData response;

    public LazyResponseValue(final ResponseData response, final int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                HeaderFormat n = HeaderFormat.shared;
                return HeaderReader.read(this.response.headers);
            }
            default: {
                // The result stays null when the Content-Type header is missing or when
                // ContentTypes.parse throws IllegalArgumentException.
                ParsedContentType parsed = null;
                String contentType;
                if ((contentType = this.response.headers.get("Content-Type")) != null) {
                    ContentTypeDefaults defaults = ParsedContentType.defaults;
                    try {
                        parsed = ContentTypes.parse(contentType);
                    }
                    catch (IllegalArgumentException ex) {
                        // an unparsable header yields null
                    }
                }
                return parsed;
            }
        }
    }

}
