package unnamed;

/**
 * Starts the work that will complete the completer, and gives a label for it.
 */
public interface CompleterResolver {

    Object setForegroundAsync(FutureCompleter completer);
}
