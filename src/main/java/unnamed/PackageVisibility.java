package unnamed;

import java.util.Map;

public final class PackageVisibility extends b49 {
    public static final PackageVisibility c = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean isPublic) {
        super(name, isPublic);
    }

    @Override
    public final Integer a(b49 other) {
        other.getClass();
        // Returns 0 only for this same instance.
        if (this == other) return 0;
        Map map = z39.a;
        // Ranks above u39.c and v39.c only; against any other different instance this returns -1.
        return (other == u39.c || other == v39.c) ? 1 : -1;
    }

    @Override
    public final String b() {
        return "public/*package*/";
    }

    @Override
    public final b49 c() {
        return w39.c;
    }
}
