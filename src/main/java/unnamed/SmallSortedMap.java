/*
 * Sorted map that keeps up to maxArraySize of its smallest keys as entries in a sorted list,
 * searched by binary search, and any larger keys in a TreeMap. Both stores start as shared empty
 * collections and are swapped for an ArrayList or a TreeMap on first insert. When the list is
 * full, putEntry pushes its largest entry into the overflow map. removeArrayEntry pulls the
 * smallest overflow entry back into the list. Together these keep every list key below every
 * overflow key. Each mutator checks the immutable flag first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

   /**
    * Capacity of entryList; the ArrayList is also created with this initial size.
    */
   public final int maxArraySize;
   /**
    * List for storing the first maxArraySize entries in the map and the remaining entries
    * (if any) in the overflowEntries SortedMap. This allows us to lazily construct the
    * SortedMap only when required.
    */
   public List entryList;
   public Map overflowEntries;

   /**
    * Whether this map is immutable; every mutating call checks it first.
    */
   public boolean immutable;

   public static final int DEFAULT_FLAG = 0;

   /** Lazily initialized entry set. */
   public volatile MapViewSet entrySetView;

   public SmallSortedMap(int maxArraySize) {
      super();
      this.maxArraySize = maxArraySize;
      this.entryList = Collections.EMPTY_LIST;
      this.overflowEntries = Collections.EMPTY_MAP;
   }

   @Override
   public final int size() {
      return this.entryList.size() + this.overflowEntries.size();
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      if (!this.entryList.isEmpty()) {
         this.entryList.clear();
      }

      if (!this.overflowEntries.isEmpty()) {
         this.overflowEntries.clear();
      }

   }

   @Override
   public final boolean containsKey(Object o) {
      // Keys must be Comparable; any other key type fails the cast with a ClassCastException.
      Comparable<?> key = (Comparable<?>)o;
      return this.binarySearch(key) >= 0 || this.overflowEntries.containsKey(key);
   }

   @Override
   public final Object get(Object o) {
      Comparable<?> key = (Comparable<?>)o;
      int index = this.binarySearch(key);
      // A hit in the list returns that entry's value; otherwise the overflow map answers, giving
      // null for an absent key.
      return index >= 0 ? ((ArrayMapEntry)this.entryList.get(index)).value : this.overflowEntries.get(key);
   }

   @Override
   public final Object put(Object key, Object value) {
      // put accepts only ProtoFieldDescriptor keys; other types fail the cast.
      return this.putEntry((ProtoFieldDescriptor)key, value);
   }

   @Override
   public final Object remove(Object o) {
      this.ensureMutable();
      Comparable<?> key = (Comparable<?>)o;
      int index = this.binarySearch(key);
      if (index >= 0) {
         return this.removeArrayEntry(index);
      } else {
         // With no overflow entries, a miss returns null at once.
         return this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(key);
      }
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetView == null) {
         this.entrySetView = new MapViewSet(this, 2);
      }

      return this.entrySetView;
   }

   /**
    * Returns the key's index in the list, or -(insertionPoint + 1) when the key is absent. Example
    * with keys [2, 5, 9] and key 7: 7 < 9 at the last entry; mid 1 then sets low to 2, and mid 2
    * sets high to 1, so the result is -3, which is insertion point 2.
    */
   public final int binarySearch(Comparable key) {
      int low = 0;
      int high = this.entryList.size() - 1;
      int mid;
      int cmp;
      // Compare with the last entry first, before searching the whole list
      if (high >= 0) {
         cmp = key.compareTo(((ArrayMapEntry)this.entryList.get(high)).key);
         // A key above the last entry returns -(size + 1) at once, so ascending inserts append
         // without entering the loop; with size 3 the result is -4.
         if (cmp > 0) {
            return -(high + 2);
         }

         if (cmp == 0) {
            return high;
         }
      }

      while (low <= high) {
         mid = (low + high) / 2;
         cmp = key.compareTo(((ArrayMapEntry)this.entryList.get(mid)).key);
         if (cmp < 0) {
            high = mid - 1;
         } else {
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      return -(low + 1);
   }

   public final void ensureMutable() {
      if (this.immutable) {
         IllegalStateHelper.unsupportedOperation();
      }
   }

   public final Object putEntry(Comparable key, Object value) {
      this.ensureMutable();
      int index = this.binarySearch(key);
      if (index >= 0) {
         return ((ArrayMapEntry)this.entryList.get(index)).setValue(value);
      } else {
         this.ensureMutable();
         // The shared empty list is replaced by an ArrayList on the first insert.
         if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = (List)(new ArrayList<ArrayMapEntry>(this.maxArraySize));
         }

         int insertionPoint = -(index + 1);
         // With maxArraySize 2 and keys [1, 2], key 3 has insertion point 2 and goes to the
         // overflow map, while key 0 evicts 2 into the overflow map and leaves the list as [0, 1].
         if (insertionPoint >= this.maxArraySize) {
            return this.getOverflowMap().put(key, value);
         } else {
            // A full array pushes its last entry into the overflow map
            if (this.entryList.size() == this.maxArraySize) {
               ArrayMapEntry last = (ArrayMapEntry)this.entryList.remove(this.maxArraySize - 1);
               this.getOverflowMap().put(last.key, last.value);
            }

            this.entryList.add(insertionPoint, new ArrayMapEntry(this, key, value));
            return null;
         }
      }
   }

   public final Object removeArrayEntry(int index) {
      this.ensureMutable();
      Object value = ((ArrayMapEntry)this.entryList.remove(index)).value;
      // Move the first overflow entry into the freed array slot
      if (!this.overflowEntries.isEmpty()) {
         Iterator iterator = this.getOverflowMap().entrySet().iterator();
         Map.Entry next = (Map.Entry) iterator.next();
         // Appending keeps the list sorted because every overflow key is larger than every list
         // key.
         this.entryList.add(new ArrayMapEntry(this, (Comparable) next.getKey(), next.getValue()));
         iterator.remove();
      }

      return value;
   }

   public final SortedMap getOverflowMap() {
      this.ensureMutable();
      // The TreeMap is created only on first need, and this method checks mutability, unlike
      // getOverflowEntries.
      if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
         this.overflowEntries = (Map)(new TreeMap());
      }

      return (SortedMap)this.overflowEntries;
   }

   public final Iterable getOverflowEntries() {
      // Read-only access that returns a shared empty iterable when there are no overflow entries,
      // without creating the TreeMap.
      return this.overflowEntries.isEmpty() ? AppContext.EMPTY_ITERABLE : this.overflowEntries.entrySet();
   }
}
