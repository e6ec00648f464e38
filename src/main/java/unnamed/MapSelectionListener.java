package unnamed;

/**
 * Told of the map option picked in MapSelectionSheetFragment's content. The content that calls it
 * is not in the repository (see MapSelectionSheetContent), so it declares nothing.
 */
public interface MapSelectionListener {
}
