/*
 * A single method that saves a token and returns a PendingTask.
 */
package unnamed;

public interface TokenSaver {
    PendingTask saveToken(Object token);
}
