/*
 * Passes the given message to its protobuf superclass and marks itself ProtoReadable.
 */
package unnamed;

public final class ProtoMessageOrBuilder extends com.google.protobuf.n implements ProtoReadable {
    public ProtoMessageOrBuilder(com.google.protobuf.p message) {
        super(message);
    }
}
