package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The composable content of MapSelectionSheetFragment (kind 0), handed to its ComposeView. The
 * body it composes (the options list) is not in the repository, and Compose is not in this build:
 * the ComposeView holds it and never composes it, so invoking it composes nothing.
 */
public final class MapSelectionSheetContent implements Function2 {
    public final MapSelectionSheetFragment fragment;
    public final int kind;

    public MapSelectionSheetContent(MapSelectionSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
