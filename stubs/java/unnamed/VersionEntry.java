// Stand-in for Firebase (not served by Maven Central): only the members the app calls.
package unnamed;

/** A Firebase library version: the library name and its version. */
public final class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
