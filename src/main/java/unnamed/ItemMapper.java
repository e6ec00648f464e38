package unnamed;

import com.syvinor.objects.UWNewsItem;

import java.util.function.Function;

/** Maps list items, by kind: 13 gives a news item's id (the news list's item ids). */
public final class ItemMapper implements Function<Object, Object> {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return ((UWNewsItem) item).getId();
    }
}
