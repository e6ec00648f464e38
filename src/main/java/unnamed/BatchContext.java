package unnamed;

/** What the entries of one batch share. */
public class BatchContext {
}
