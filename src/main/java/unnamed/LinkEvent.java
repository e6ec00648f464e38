package unnamed;

/**
 * A source of in-app links; screens compare the source's class to pick the links they open.
 */
public interface LinkEvent {
}
