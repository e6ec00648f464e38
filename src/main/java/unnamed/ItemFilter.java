package unnamed;

import com.syvinor.uwcore.ktx.objects.UWAppEvent;

import java.util.function.Predicate;

/**
 * Event list filters, by kind: 7 keeps the events that can be chosen as home event, 8 those the
 * event lists show.
 */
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
        if (kind == 8) {
            return ((UWAppEvent) item).getVisibility().getEvents();
        }
        throw new IllegalStateException("ItemFilter kind " + kind + " is not in the build");
    }
}
