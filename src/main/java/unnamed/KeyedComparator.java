package unnamed;

import java.util.Comparator;

/**
 * Comparator picked by kind. Kind 9 orders byte arrays by length, shortest first.
 */
public final class KeyedComparator implements Comparator {
    public final int kind;

    public KeyedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 9:
                return Integer.compare(((byte[]) a).length, ((byte[]) b).length);
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}
