/*
 * Cache key pairing a scope with a string tag; keys are equal when both parts are equal, and the
 * hash is the XOR of the two hashes. Every key built here gets DefaultCacheScope.DEFAULT, so
 * equality turns on the tag.
 */
package unnamed;

public final class PairKey {
    public final DefaultCacheScope base;
    public final String tag;

    public PairKey(String str) {
        DefaultCacheScope defaultCacheScope = DefaultCacheScope.DEFAULT;
        this.base = defaultCacheScope;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        return this.base.equals(pairKey.base) && this.tag.equals(pairKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.base.hashCode() ^ this.tag.hashCode();
    }
}
