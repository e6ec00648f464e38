/*
 * Holds a key and a value, but equality and hashing use only the value, so pairs with equal values
 * and different keys are equal; a null value makes hashCode, and equals against another pair,
 * throw.
 */
package unnamed;

public final class KeyedPair {
    public final KeyProvider key;
    public final Object value;

    public KeyedPair(KeyProvider key, Object value) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && KeyedPair.class == obj.getClass()) {
            return this.value.equals(((KeyedPair) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
