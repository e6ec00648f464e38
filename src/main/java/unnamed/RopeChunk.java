/*
 * A rope node that caches its total length and depth at construction. Leaves count as depth 0, and
 * each node is one deeper than its deeper child. isBalanced checks the length against the
 * Fibonacci table, which the static block builds once.
 */
package unnamed;

/** A byte string made of two pieces, left then right. */
public final class RopeChunk extends ByteChunk {
    /** Fibonacci lengths: a rope of depth d is balanced when at least minLengths[d + 2] long. */
    public static final int[] minLengths;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int a = 1, b = 1;
        // Stops once the sum overflows and turns negative, so only positive ints are kept. The
        // table starts 1, 2, 3, 5, 8.
        while (b > 0) {
            lengths.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengths = new int[lengths.size()];
        for (int i = 0; i < minLengths.length; i++) {
            minLengths[i] = lengths.get(i);
        }
    }

    public final ByteChunk left;
    public final ByteChunk right;
    public final int totalLength;
    public final int depth;

    public RopeChunk(ByteChunk left, ByteChunk right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        // depthOf gives 0 for any chunk that is not a rope.
        this.depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    static int depthOf(ByteChunk chunk) {
        return chunk instanceof RopeChunk ? ((RopeChunk) chunk).depth : 0;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        // Depths beyond the table count as balanced. Example: a node of two leaves has depth 1, so
        // it needs minLengths[3], which is 5 bytes.
        return depth + 2 >= minLengths.length || totalLength >= minLengths[depth + 2];
    }
}
