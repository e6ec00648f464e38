/*
 * Wraps a minimal-json JsonArray so callers see ParamsValue wrappers instead of JsonValue; get and
 * the iterator each wrap an element afresh, while size reads straight from the array.
 */
package unnamed;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;

import java.util.Iterator;

/**
 * A parsed JSON array; hands on to minimal-json's JsonArray.
 */
public final class ParamsArray implements Iterable<ParamsValue> {
    public final JsonArray array;

    public ParamsArray(JsonArray array) {
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    public ParamsValue get(int index) {
        return new ParamsValue(array.get(index));
    }

    @Override
    public Iterator<ParamsValue> iterator() {
        // Walks the backing array's own iterator, wrapping each element only when next is called.
        final Iterator<JsonValue> values = array.iterator();
        return new Iterator<ParamsValue>() {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public ParamsValue next() {
                return new ParamsValue(values.next());
            }
        };
    }
}
