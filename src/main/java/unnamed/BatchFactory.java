/*
 * Builds an immutable list from a batch id, its instruction and results.
 */
package unnamed;

public interface BatchFactory {
    com.google.common.collect.ImmutableList buildBatch(int id, Batch instruction, int[] results);
}
