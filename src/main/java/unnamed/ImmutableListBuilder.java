/*
 * List builder that appends each element and returns itself for chaining; build marks it as built
 * and hands its element array and count to asImmutableList.
 */
package unnamed;

public final class ImmutableListBuilder extends ImmutableCollectionBuilder {
    @Override
    public final CollectionBuilder add(Object obj) {
        append(obj);
        return this;
    }

    @Override
    public final com.google.common.collect.g build() {
        this.built = true;
        return com.google.common.collect.g.asImmutableList(this.elements, this.size);
    }

    public ImmutableListBuilder(int i) {
        super(i);
    }
}
