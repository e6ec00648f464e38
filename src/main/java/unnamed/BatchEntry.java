package unnamed;

/** One slot of a batch: the batch id, its instruction and slot index, the shared context, the slot's result and two labels. */
public final class BatchEntry {
    public final int id;
    public final Batch instruction;
    public final int index;
    public final BatchContext context;
    public final int result;
    public final String firstLabel;
    public final String secondLabel;

    public BatchEntry(int id, Batch instruction, int index, BatchContext context, int result, String firstLabel, String secondLabel) {
        this.id = id;
        this.instruction = instruction;
        this.index = index;
        this.context = context;
        this.result = result;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
