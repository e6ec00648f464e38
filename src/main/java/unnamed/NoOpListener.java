/*
 * Record sink that drops every record written to it, with one shared INSTANCE.
 */
package unnamed;

public final class NoOpListener implements RecordSink {
    public static final NoOpListener INSTANCE = new NoOpListener();
    public static final RecordBuffer emptyListener = new RecordBuffer();

    @Override
    public final void write(DataRecord record) {
    }
}
