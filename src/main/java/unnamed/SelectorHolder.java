package unnamed;

/** Holds on to a text view selector for its owner; the selector keeps a reference to it. */
public interface SelectorHolder {
}
