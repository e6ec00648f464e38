/*
 * Message type whose default instance is the one passed to the constructor, and whose clone
 * returns the result of cloneBuilder.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBase implements MessageOrBuilder {

    public ProtoMessageWrapper(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
