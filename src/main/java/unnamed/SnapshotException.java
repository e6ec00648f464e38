/*
 * A checked exception carrying a StateSnapshot that the catcher reads through getSnapshot.
 */
package unnamed;

public final class SnapshotException extends Exception {
   public static final int $stable = 8;
   private final StateSnapshot snapshot;

   public SnapshotException(StateSnapshot snapshot) {
      this.snapshot = snapshot;
   }

   public final StateSnapshot getSnapshot() {
      return this.snapshot;
   }
}
