package unnamed;

/** An item bound to a list row, whose change a list may pass on as a payload. */
public interface BoundItem {
}
