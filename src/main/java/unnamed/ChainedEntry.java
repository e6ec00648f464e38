/*
 * Persistent linked-list node of a key-value map. put never mutates a node: it returns a chain
 * with the key's older entry removed, and shares tails that did not change.
 */
package unnamed;

public final class ChainedEntry extends PersistentNode {
   public final KClassHolder key;
   public final Object value;
   public final PersistentNode next;

   public ChainedEntry(KClassHolder key, Object value, PersistentNode next) {
      super();
      this.key = key;
      this.value = value;
      this.next = next;
   }

   @Override
   public PersistentNode put(KClassHolder key, Object value) {
      PersistentNode nextWithoutKey = this.next;
      // A different key keeps this node. The key is stripped from the tail by putting null, and
      // this node is reused when the tail comes back unchanged.
      if (!key.equals(this.key)) {
         PersistentNode newNext = this.next.put(key, null);
         nextWithoutKey = newNext != this.next ? new ChainedEntry(this.key, this.value, newNext) : this;
      }

      // A null value means removal, so the chain without the key is returned. Otherwise the new
      // pair goes at the head.
      return value != null ? new ChainedEntry(key, value, nextWithoutKey) : nextWithoutKey;
   }

   @Override
   public String toString() {
      // Builds a brace-delimited string from a sequence generated from this node and flattened
      // into a list.
      return CollectionHelpers.joinToString((Iterable) CollectionHelpers.toList((Iterable) SequenceHelpers.flatten(SequenceHelpers.generateSequence(new LambdaGroup(16), this))), null, "{", "}", new LambdaGroup(17), 25);
   }
}
