/*
 * Declaration scope that forwards every lookup to an inner scope, in one of two modes set by the
 * constructor. In mode 0 the inner scope comes from a lazy value built by the storage from a
 * supplier and is fetched on each access; in mode 1 it is passed in directly. The three collection
 * lookups reach the inner scope through computeFunctions, computeProperties and computeVariables.
 * In mode 1 their results are then narrowed by selectMostSpecific with a per-kind selector, while
 * name sets and classifier lookups pass straight through in both modes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class LazyScopeDelegate implements DeclarationScope {
  /**
   * 0 means delegate holds a lazy value, 1 means it holds the scope itself; the constructors
   * assign no other value.
   */
  public final int state;
  public final Object delegate;

  public LazyScopeDelegate(LazyStorage storage, Function0 function0) {
    this.state = 0;
    storage.getClass();
    // The storage is cast to LockedStorage, so any other LazyStorage kind throws
    // ClassCastException; the supplier is wrapped in a ScopeThunk.
    this.delegate = ((LockedStorage) storage).createLazyValue(new ScopeThunk(function0));
  }

  public LazyScopeDelegate(DeclarationScope scope) {
    this.state = 1;
    this.delegate = scope;
  }

  @Override
  public Collection computeFirstCollection(KindFilter filter, Function1 nameFilter) {
    switch (this.state) {
      case 1:
        filter.getClass();
        nameFilter.getClass();
        // Mode 1 splits the inner results: callable descriptors are reduced to the most specific
        // ones, everything else is kept unchanged and placed first in the returned list. Each
        // element is cast to DeclarationDescriptor, so any other element type throws.
        Iterable iterable = (Iterable) computeFunctions(filter, nameFilter);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object next : iterable) {
          if (((DeclarationDescriptor) next) instanceof CallableDescriptor) {
            arrayList.add(next);
          } else {
            arrayList2.add(next);
          }
        }
        SelectionResult selectionResult = new SelectionResult(arrayList, arrayList2);
        List<CallableDescriptor> list = (List) selectionResult.component1();
        List list2 = (List) selectionResult.component2();
        list.getClass();
        Collection selected = AppContainer.selectMostSpecific((Collection) list, CallableSelector.INSTANCE);
        return CollectionsKt.plus((Iterable) list2, selected);
      default:
        return computeFunctions(filter, nameFilter);
    }
  }

  @Override
  public Collection computeSecondCollection(Name name, LookupSource source) {
    switch (this.state) {
      case 1:
        name.getClass();
        source.getClass();
        return AppContainer.selectMostSpecific(computeProperties(name, source), MemberSelector.INSTANCE);
      default:
        return computeProperties(name, source);
    }
  }

  @Override
  public final Set getClassifierNames() {
    return getDelegateScope().getClassifierNames();
  }

  @Override
  public final Set getFunctionNames() {
    return getDelegateScope().getFunctionNames();
  }

  @Override
  public final ErrorKind getClassifier(Name name, LookupSource source) {
    name.getClass();
    source.getClass();
    return getDelegateScope().getClassifier(name, source);
  }

  @Override
  public Collection getFirstFunctions(Name name, LookupSource source) {
    switch (this.state) {
      case 1:
        name.getClass();
        source.getClass();
        return AppContainer.selectMostSpecific(computeVariables(name, source), VariableSelector.INSTANCE);
      default:
        return computeVariables(name, source);
    }
  }

  @Override
  public final Set getVariableNames() {
    return getDelegateScope().getVariableNames();
  }

  public final DeclarationScope getOriginalScope() {
    // Unwraps nested delegates recursively and returns the first scope that is not a
    // LazyScopeDelegate; in mode 0 the lazy value is invoked at each level.
    return getDelegateScope() instanceof LazyScopeDelegate ? ((LazyScopeDelegate) getDelegateScope()).getOriginalScope() : getDelegateScope();
  }

  public final Collection computeFunctions(KindFilter filter, Function1 nameFilter) {
    filter.getClass();
    nameFilter.getClass();
    return getDelegateScope().computeFirstCollection(filter, nameFilter);
  }

  public final Collection computeProperties(Name name, LookupSource source) {
    name.getClass();
    source.getClass();
    return getDelegateScope().computeSecondCollection(name, source);
  }

  public final Collection computeVariables(Name name, LookupSource source) {
    name.getClass();
    source.getClass();
    return getDelegateScope().getFirstFunctions(name, source);
  }

  /**
   * Every delegated method goes through here: mode 0 invokes the stored lazy value on each call,
   * mode 1 casts the stored scope.
   */
  public final DeclarationScope getDelegateScope() {
    switch (this.state) {
      case 0:
        return (DeclarationScope) ((LazyValue) this.delegate).invoke();
      default:
        return (DeclarationScope) this.delegate;
    }
  }
}
