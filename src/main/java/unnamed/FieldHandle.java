package unnamed;

/** Marks a holder of a reflected field, made accessible. */
public interface FieldHandle {
}
