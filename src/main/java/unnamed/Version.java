package unnamed;

/**
 * Immutable major.minor.patch triple. Ordering, equality and hashing all use packedValue only, so
 * two versions with the same components are interchangeable.
 */
public final class Version implements Comparable<Version> {
    public static final Version DEFAULT = new Version(2, 3, 10);
    public final int major;
    public final int minor;
    public final int packedValue;
    public final int patch;

    public Version(int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
        // Each component must fit one byte (0 to 255) so the shifted fields never overlap. For
        // example, 2.3.10 packs to 131072 + 768 + 10 = 131850.
        if (i >= 0 && i < 256 && i2 >= 0 && i2 < 256 && i3 >= 0 && i3 < 256) {
            this.packedValue = (i << 16) + (i2 << 8) + i3;
            return;
        }
        StringBuilder sb = new StringBuilder("Version components are out of range: ");
        sb.append(i);
        sb.append('.');
        sb.append(i2);
        sb.append('.');
        sb.append(i3);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    @Override
    public final int compareTo(Version version) {
        // This subtraction cannot overflow because packed values lie between 0 and 16777215.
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
