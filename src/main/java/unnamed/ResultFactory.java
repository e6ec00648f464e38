/*
 * Creates a FactoryProduct from an object and its FactoryParams.
 */
package unnamed;

public interface ResultFactory {
  FactoryProduct create(Object obj, FactoryParams params);
}
