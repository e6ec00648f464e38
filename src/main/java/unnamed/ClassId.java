package unnamed;

/** A class's package and name. */
public final class ClassId {
    public final String packageName;
    public final Name name;

    public ClassId(String packageName, Name name) {
        this.packageName = packageName;
        this.name = name;
    }
}
