package unnamed;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.function.Predicate;

/** Event list filters, by kind: 7 keeps the events that can be chosen as home event. */
public final class ItemFilter implements Predicate<Object> {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        if (kind == 7) {
            return ((UWAppEvent) item).getVisibility().getHomeEvent();
        }
        throw new IllegalStateException("ItemFilter kind " + kind + " is not in the build");
    }
}
