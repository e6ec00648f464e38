/*
 * Type whose real value is computed on first use from the original storage and the substitution.
 * Its arguments, constructor, member scope, annotations and nullability all come from that
 * computed type. refine wraps the refinement in a new supplier and builds another lazy type over
 * the same storage. unwrapDelegate follows chains of lazy types until it reaches one that is not
 * lazy, and toString avoids forcing the computation.
 */
package unnamed;

import java.util.List;

/**
 * Type that computes its delegate lazily through the storage and forwards all queries to it.
 */
public final class LazySubstitutedType extends TypeContext {
  public final StorageType original;
  public final ValueFactory substitution;
  public final LazyValueImpl lazyDelegate;

  public LazySubstitutedType(StorageType original, ValueFactory substitution) {
    super();

    // A null original fails here with NullPointerException before any field is stored.
    original.getClass();
    this.original = original;
    this.substitution = substitution;
    // The storage must be a LazyStorage, or the cast throws ClassCastException.
    this.lazyDelegate = ((LazyStorage) original).compute(substitution);
  }

  @Override
  public final List getArguments() {
    return this.getDelegate().getArguments();
  }

  @Override
  public final TypeHead getConstructor() {
    return this.getDelegate().getConstructor();
  }

  @Override
  public final MemberLookup getMemberScope() {
    return this.getDelegate().getMemberScope();
  }

  @Override
  public final AnnotationSet getAnnotations() {
    return this.getDelegate().getAnnotations();
  }

  @Override
  public final boolean isMarkedNullable() {
    return this.getDelegate().isMarkedNullable();
  }

  @Override
  public final TypeContext refine(Argument argument) {
    RefinedTypeSupplier refined = new RefinedTypeSupplier(argument, this);
    // The refined type gets its own lazy value rather than sharing this one.
    return new LazySubstitutedType(this.original, refined);
  }

  @Override
  public final PlainType unwrapDelegate() {
    TypeContext type;
    // Each getDelegate call can force the next lazy computation in the chain.
    for (type = this.getDelegate(); type instanceof LazySubstitutedType; type = ((LazySubstitutedType) type).getDelegate()) {
      ;
    }
    type.getClass();
    return (PlainType) type;
  }

  @Override
  public final String toString() {
    LazyValue delegateValue = this.lazyDelegate;

    // While the value is NOT_COMPUTED or COMPUTING, a placeholder is returned, so printing neither
    // forces a computation nor re-enters one that is in progress.
    return delegateValue.state != ComputationState.NOT_COMPUTED && delegateValue.state != ComputationState.COMPUTING ? this.getDelegate().toString() : "<Not computed yet>";
  }

  public final TypeContext getDelegate() {
    return (TypeContext) this.lazyDelegate.invoke();
  }
}
