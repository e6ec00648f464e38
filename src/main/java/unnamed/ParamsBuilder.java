package unnamed;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

import java.util.Iterator;

/**
 * A parsed JSON object, or one being built; hands on to minimal-json's JsonObject. get gives null
 * for a missing name, and iterating gives the members in order.
 */
public final class ParamsBuilder implements Iterable<ParamsBuilder.Entry> {
    public final JsonObject object;

    public ParamsBuilder() {
        this(new JsonObject());
    }

    public ParamsBuilder(JsonObject object) {
        this.object = object;
    }

    public ParamsValue get(String name) {
        return object.get(name) == null ? null : new ParamsValue(object.get(name));
    }

    // A null text is written as JSON null
    public ParamsBuilder set(String name, String value) {
        object.set(name, value == null ? Json.NULL : Json.value(value));
        return this;
    }

    public ParamsBuilder set(String name, ParamsValue value) {
        object.set(name, value == null ? Json.NULL : value.value);
        return this;
    }

    @Override
    public Iterator<Entry> iterator() {
        final Iterator<JsonObject.Member> members = object.iterator();
        return new Iterator<Entry>() {
            @Override
            public boolean hasNext() {
                return members.hasNext();
            }

            @Override
            public Entry next() {
                JsonObject.Member member = members.next();
                return new Entry(member.getName(), new ParamsValue(member.getValue()));
            }
        };
    }

    @Override
    public String toString() {
        return object.toString();
    }

    public static final class Entry {
        public final String name;
        public final ParamsValue value;

        public Entry(String name, ParamsValue value) {
            this.name = name;
            this.value = value;
        }
    }
}
