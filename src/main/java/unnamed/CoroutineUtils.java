package unnamed;

/**
 * Holds one shared marker, created once when the class initializes.
 */
public abstract class CoroutineUtils {
  /** The suspension marker wrapped as a result value. */
  public static final Object suspendMarker = ResultValue.constructor_impl(CoroutineMarkers.COROUTINE_SUSPENDED);
}
