/*
 * Passes the given message straight to its superclass constructor and adds no members of its own.
 */
package unnamed;

public final class ProtoMessageWrapper2 extends com.google.protobuf.n implements ProtoMessageOrBuilder {
    public ProtoMessageWrapper2(com.google.protobuf.p message) {
        super(message);
    }
}
