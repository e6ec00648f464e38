/*
 * Holds one float and compares instances by that value alone, with the other compared slots fixed
 * at zero.
 */
package unnamed;

public final class AnimationHost {
    public final float value;

    public AnimationHost(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !(obj instanceof AnimationHost)) {
                return false;
            }

            AnimationHost that = (AnimationHost) obj;
            // Every other w42.b call compares constant zeros, so value is the only term that
            // depends on the two objects.
            if (w42.b(0.0F, 0.0F) && w42.b(0.0F, 0.0F) && w42.b(0.0F, 0.0F) && w42.b(value, that.value) && w42.b(0.0F, 0.0F)) {
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds three zeros and then value with multiplier 31 through combineFloatHash, then adds
        // the hash of 0.0f, so equal values give equal hashes.
        int result = StringHelper.combineFloatHash(StringHelper.combineFloatHash(StringHelper.combineFloatHash(Float.hashCode(0.0f) * 31, 0.0f, 31), 0.0f, 31), this.value, 31);
        return Float.hashCode(0.0f) + result;
    }
}
