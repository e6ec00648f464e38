package unnamed;

import com.eclipsesource.json.JsonValue;

/**
 * Holds a deep link's provider, its data and a processed flag, and reads single parameters from
 * the data's JSON params as plain Java values.
 */
public final class DeepLink implements Cloneable {

    public LoadRequest provider;
    public DeepLinkData data;
    public boolean processed;

    /**
     * Strings come back as text, numbers through AttributeUtils.toNumber, booleans as Boolean, and
     * objects and arrays as their JSON text. An absent key or a JSON null gives null.
     */
    public final Object getDataValue(String key) {
        JsonValue value = this.data.params.get(key);
        if (value == null) {
            return null;
        }
        if (value.isString()) {
            return value.asString();
        }
        if (value.isNumber()) {
            return AttributeUtils.toNumber(value);
        }
        if (value.isBoolean()) {
            return Boolean.valueOf(value.asBoolean());
        }
        if (value.isObject()) {
            return value.asObject().toString();
        }
        if (value.isArray()) {
            return value.asArray().toString();
        }
        if (value.isFalse()) {
            return Boolean.FALSE;
        }
        if (value.isTrue()) {
            return Boolean.TRUE;
        }
        return null;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares provider and data with the
        // original.
        return super.clone();
    }

    @Override
    public final String toString() {
        return "[UWDeepLink]\n\tProvider: " + this.provider + "\n\tData: " + this.data + "\n\tProcessed: " + this.processed;
    }
}
