package unnamed;

/**
 * The name of a payload's encoding, such as "proto" or "json".
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
