package unnamed;

/** A result holder: the value, the role tag and the input it was made from. */
public final class RendererSetup {
    public final Object value;
    public final int tag;
    public final Object source;

    public RendererSetup(Object value, int tag, Object source) {
        this.value = value;
        this.tag = tag;
        this.source = source;
    }

    public RendererSetup(Object value, int tag) {
        this(value, tag, null);
    }

    /** Tag 1 holds a context: the intent goes to the app's own messaging service. */
    public void send(android.content.Intent intent) {
        android.content.Context context = (android.content.Context) this.value;
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }
}
