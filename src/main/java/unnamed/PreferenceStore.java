package unnamed;

/** Marks a holder of shared preferences. */
public interface PreferenceStore {
}
