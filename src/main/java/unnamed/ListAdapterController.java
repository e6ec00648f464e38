package unnamed;

/** The list adapter of a screen that describes its rows as a FilterSheetListener. */
public final class ListAdapterController {
    public final FilterSheetListener listener;

    public ListAdapterController(FilterSheetListener listener) {
        this.listener = listener;
    }
}
