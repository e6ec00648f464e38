/*
 * Concrete class that only passes the given com.google.protobuf.p to the com.google.protobuf.n
 * constructor, adding no state or behaviour of its own.
 */
package unnamed;

public final class ProtoMessageImpl extends com.google.protobuf.n implements ProtoMessageOrBuilder {
    public ProtoMessageImpl(com.google.protobuf.p protoMessageBuilder) {
        super(protoMessageBuilder);
    }
}
