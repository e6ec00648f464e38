/*
 * Given a DatabaseConnection, writes a stored ArrayList into one of two DayLoader caches, chosen
 * by an integer fixed at construction, and returns Unit.a.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class CollectionSelectorCallback implements Function1 {
    public final int selector;
    public final DayLoader loader;
    public final ArrayList items;

    public CollectionSelectorCallback(DayLoader abstractDayLoader,  ArrayList arrayList, int rawIndex) {
        this.selector = rawIndex;
        this.loader = abstractDayLoader;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object dbConnection) {
        int fieldSelector = this.selector;
        Unit result = Unit.a;
        ArrayList arrayList = this.items;
        DayLoader abstractDayLoader = this.loader;
        // The argument must be a DatabaseConnection, otherwise this cast throws
        // ClassCastException.
        DatabaseConnection objectSyncer = (DatabaseConnection) dbConnection;

        // Only 0 selects daysCache, and every other value, such as 1 or -1, goes to stagesCache,
        // so no selector is rejected.
        switch (fieldSelector) {
            case 0 -> {
                abstractDayLoader.daysCache.J(objectSyncer, arrayList);
            }
            default -> {
                abstractDayLoader.stagesCache.J(objectSyncer, arrayList);
            }
        }

        return result;
    }
}
