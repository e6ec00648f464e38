/*
 * Lists three nullability modes a type can take.
 */
package unnamed;

public enum TypeNullability {
  FORCE_FLEXIBILITY,
  NULLABLE,
  NOT_NULL,
}
