/*
 * Parses a protocol buffer message, of the type given by a default instance, from an InputStream.
 * It makes a fresh mutable instance, merges fields into it through the schema for its class, and
 * freezes it. It then checks that the input ended cleanly and that required fields are set.
 * Failures that carry a protocol error surface as InvalidProtocolBufferException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ProtoParser implements MessageParser {

    public final GeneratedMessageLite defaultInstance;

    // Reads shared defaults so that their classes are initialized early.
    static {
        ExtensionRegistryLite registry = ExtensionRegistryLite.EMPTY_REGISTRY;
        int defaultCapacity = ProtoInternal.DEFAULT_CAPACITY;
    }

    public ProtoParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public final GeneratedMessageLite parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        CodedInput codedInput = CodedInput.create(input, 4096);
        int initState = GeneratedMessageLite.INIT_STATE;
        GeneratedMessageLite message = defaultInstance.newMutableInstance();
        try {
            MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            CodedInputReader reader = codedInput.reader;
            // Uses the coded input's reader if it has one, else wraps the input in a new reader.
            schema.mergeFrom(message, reader == null ? new CodedInputReader(codedInput) : reader, extensionRegistry);
            schema.makeImmutable(message);
        } catch (InvalidProtocolBufferException e) {
            // Recoverable errors are rewrapped in a new exception; other errors propagate
            // unchanged.
            if (e.isRecoverable()) {
                throw new InvalidProtocolBufferException(e);
            }
            throw e;
        } catch (NewUninitializedMessageException e) {
            throw e.toInvalidProtocolBuffer();
        } catch (IOException e) {
            // An I/O error that wraps a protocol error is unwrapped; any other I/O error is
            // wrapped.
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw new InvalidProtocolBufferException(e);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        // Requires the last tag read to be 0, meaning the input ended rather than stopping at an
        // end-group tag.
        codedInput.checkLastTagWas(0);
        if (!GeneratedMessageLite.isInitialized(message, true)) {
            throw new NewUninitializedMessageException(message).toInvalidProtocolBuffer();
        }
        return message;
    }
}
