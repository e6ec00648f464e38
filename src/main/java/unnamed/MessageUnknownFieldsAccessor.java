package unnamed;

public final class MessageUnknownFieldsAccessor extends UnknownFieldsSchema {
    // Replaces the shared empty set with a fresh mutable one on first access.
    @Override
    public final UnknownFieldSet getUnknownFields(final Object object) {
        LiteMessage message = ((LiteMessage) object);
        UnknownFieldSet r = message.unknownFields;
        // Writes must never go into the shared EMPTY set. The message gets its own set, with
        // capacity 8, before anything is added.
        if (r == UnknownFieldSet.EMPTY) {
            r = new UnknownFieldSet(0, new int[8], new Object[8], true);
            message.unknownFields = r;
        }
        return r;
    }
}
