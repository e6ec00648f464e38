/*
 * Function object that turns a ParameterizedType into a lazy sequence of its actual type
 * arguments.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;

public final class TypeArgumentsExtractor extends ArityLambda implements SingleArgFunction {

  public static final TypeArgumentsExtractor INSTANCE = new TypeArgumentsExtractor();
  public TypeArgumentsExtractor() {
    super(1);
  }

  public final LazySequence invoke(ParameterizedType pt) {
    return ArraySequences.toSequence(pt.getActualTypeArguments());
  }

  @Override
  public Object invoke(Object o) {
    // Any argument that is not a ParameterizedType fails the cast with ClassCastException.
    return invoke((ParameterizedType) o);
  }
}
