/*
 * Implements ProtoLiteOwner and forwards its constructor argument unchanged to the superclass.
 */
package unnamed;

public final class ProtoLiteMessage extends com.google.protobuf.n implements ProtoLiteOwner {
    public ProtoLiteMessage(com.google.protobuf.p prototype) {
        super(prototype);
    }
}
