package unnamed;

import java.util.Objects;

public interface ByteCollector {
    /**
     * Parsing starts at the given offset into the data. Every item is gathered
     * into one immutable list.
     */
    default ParseResult parseAll(byte[] data, int offset, int length) {
        ImmutableListBuilder builder = com.google.common.collect.g.builder();
        Objects.requireNonNull(builder);
        parse(data, offset, length, new TimeSlotBinder(builder, 9));
        return new ListParseResult(builder.build());
    }

    void parse(byte[] data, int offset, int length, ItemConsumer parser);

    default void reset() {
    }
}
