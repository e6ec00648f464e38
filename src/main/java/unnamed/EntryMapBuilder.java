/*
 * Map builder that fills the inherited builderMap through put and turns it into an
 * ImmutableMapImpl. calculateCapacity sizes from a Set's size with a floor of 4, and returns 4 for
 * any other iterable.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class EntryMapBuilder extends MapBuilderBase
{
    public EntryMapBuilder() {}

    public EntryMapBuilder(int expectedSize)
    {
        super(expectedSize);
    }

    @Override
    public int calculateCapacity(Iterable iterable)
    {
        if (iterable instanceof Set)
        {
            // Example: a Set of 10 gives 10, and a Set of 2 gives 4.
            return Math.max(4, ((Set) iterable).size());
        }
        return 4;
    }

    @Override
    public CollectionBuilder newEntryBuilder(int size)
    {
        return com.google.common.collect.l.builderWithExpectedSize(size);
    }

    @Override
    public MapBuilderBase put(Object key, Object value)
    {
        super.put(key, value);
        return this;
    }

    public ImmutableMapImpl buildMap()
    {
        Map entries = this.builderMap;
        // When builderMap is null, the result of ImmutableMapImpl.of is returned instead of
        // building from entries.
        if (entries == null)
        {
            return ImmutableMapImpl.of();
        }
        return ImmutableMapImpl.fromMapBuilderEntries(entries.entrySet(), null);
    }

    public void putUnchecked(Object key, Object value)
    {
        // Stores through the same put as the chained version but returns nothing, for callers that
        // do not chain.
        super.put(key, value);
    }

}
