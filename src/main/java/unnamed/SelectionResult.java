package unnamed;

/**
 * Two values held together, read as first and second.
 */
public final class SelectionResult {
    private final Object first;
    private final Object second;

    public SelectionResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
