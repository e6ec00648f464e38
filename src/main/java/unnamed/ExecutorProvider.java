package unnamed;

/** Marks a holder of an executor (the thread pool role). */
public interface ExecutorProvider {
}
