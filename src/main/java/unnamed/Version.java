/*
 * An immutable major.minor.patch version in which each part must be between 0 and 255. The three
 * parts are packed into one int that drives ordering, equality and hashing. toString prints the
 * dotted form.
 */
package unnamed;

public final class Version implements Comparable<Version> {
    public static final Version DEFAULT = new Version(2, 3, 10);
    public final int major;
    public final int minor;
    public final int packedValue;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // A part outside 0..255 throws IllegalArgumentException with the dotted values in the
        // message, such as 1.256.0.
        if (major >= 0 && major < 256 && minor >= 0 && minor < 256 && patch >= 0 && patch < 256) {
            // Each part takes 8 bits. For example, 2.3.10 packs to 131072 + 768 + 10 = 131850.
            this.packedValue = (major << 16) + (minor << 8) + patch;
            return;
        }
        StringBuilder sb = new StringBuilder("Version components are out of range: ");
        sb.append(major);
        sb.append('.');
        sb.append(minor);
        sb.append('.');
        sb.append(patch);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final int compareTo(Version version) {
        // Packed values lie in 0..16777215, so the subtraction cannot overflow and its sign orders
        // by major, then minor, then patch.
        return this.packedValue - version.packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        Version version;
        if (this == obj) {
            version = this;
        } else {
            version = obj instanceof Version ? (Version) obj : null;
        }
        if (version == null) {
            return false;
        }
        // Packed values are equal exactly when all three parts are equal, since each part fits in
        // its own 8 bits.
        if (this.packedValue == version.packedValue) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.packedValue;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        sb.append(this.patch);
        return sb.toString();
    }
}
