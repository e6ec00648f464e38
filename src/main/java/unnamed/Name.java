package unnamed;

/** An identifier in a type model. */
public final class Name {
    public final String name;

    public Name(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
