package unnamed;

public interface BatchFactory {
    com.google.common.collect.g buildBatch(int id, Batch instruction, int[] results);
}
