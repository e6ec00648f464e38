/*
 * Runtime error for a message missing required fields, convertible to the checked protocol-buffer
 * parse exception carrying the same fixed message.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {

    public MissingFieldsException(MessageLite partial) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public final InvalidProtocolBufferException toInvalidProtocolBuffer() {
        return new InvalidProtocolBufferException(this.getMessage());
    }
}
