/*
 * Kotlin function returning the functions of the given name for the outer lazy member scope. If
 * that scope has a mainScope, its declaredFunctions result is returned directly. Otherwise each
 * method of that name from the member index is resolved to a descriptor and kept if visible, and
 * addImplicitFunctions may extend the list before it is returned.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;

public final class ResolveLambda extends Lambda implements Function1 {
  final LazyMemberScope outer;

  public ResolveLambda(LazyMemberScope scope) {
    super(1);
    this.outer = scope;
  }

  public final Collection<FunctionDescriptor> invoke(Name name) {
    name.getClass();
    LazyMemberScope mainScope = this.outer.mainScope;
    if (mainScope != null) {
      return (Collection) mainScope.declaredFunctions.invoke(name);
    }
    ArrayList arrayList = new ArrayList();
    for (MethodElement method : (Iterable<MethodElement>) ((TrackRepository) this.outer.memberIndex.invoke()).findMethods(name)) {
      MethodFunctionDescriptor descriptor = this.outer.resolveMethod(method);
      if (this.outer.isVisibleFunction(descriptor)) {
        this.outer.context.components.resolverCache.getClass();
        arrayList.add(descriptor);
      }
    }
    this.outer.addImplicitFunctions(name, arrayList);
    return arrayList;
  }

  @Override
  public Object invoke(Object obj) {
    return invoke((Name) obj);
  }
}
