/*
 * Wraps a minimal-json JsonValue: the is-methods test its kind and the as-methods convert it, with
 * objects and arrays wrapped again as ParamsBuilder and ParamsArray so nested values stay in these
 * types.
 */
package unnamed;

import com.eclipsesource.json.JsonValue;

/**
 * A parsed JSON value; hands on to minimal-json's JsonValue.
 */
public final class ParamsValue {
    public final JsonValue value;

    public ParamsValue(JsonValue value) {
        this.value = value;
    }

    public boolean isObject() {
        return value.isObject();
    }

    public boolean isArray() {
        return value.isArray();
    }

    public boolean isString() {
        return value.isString();
    }

    public boolean isNumber() {
        return value.isNumber();
    }

    public boolean isBoolean() {
        return value.isBoolean();
    }

    public ParamsBuilder asObject() {
        return new ParamsBuilder(value.asObject());
    }

    public ParamsArray asArray() {
        return new ParamsArray(value.asArray());
    }

    public String asString() {
        return value.asString();
    }

    /**
     * Check the matching is-method first, since minimal-json throws for a value of another kind
     * rather than converting it.
     */
    public int asInt() {
        return value.asInt();
    }

    public boolean asBoolean() {
        return value.asBoolean();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
