/*
 * A no-argument function that rebuilds a list of items from the owner's current entries each time
 * it is invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class ItemListSupplier extends Lambda implements Function0 {
    final ItemListOwner outer;

    public ItemListSupplier(ItemListOwner owner) {
        super(0);
        outer = owner;
    }

    @Override
    public final List<ListItem> invoke() {
        return CollectionUtils2.toItemList(AppContainer.entriesOf(outer.entries));
    }
}
