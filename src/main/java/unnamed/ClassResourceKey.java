package unnamed;

/**
 * Binary class entry backed by a loaded {@link Class}.
 */
public final class ClassResourceKey implements JvmBinaryClass {
    /**
     * The wrapped class.
     */
    public final Class<?> clazz;

    public final ClassHeaderInfo matcher;

    public ClassResourceKey(Class<?> clazz, ClassHeaderInfo matcher) {
        this.clazz = clazz;
        this.matcher = matcher;
    }

    /**
     * Returns the path of the class file, with '/' as separator.
     */
    public final String getResourcePath() {
        // Nested class names keep their '$', so a.b.Outer$Inner maps to a/b/Outer$Inner.class.
        String path = clazz.getName().replace('.', '/');
        return (new StringBuilder()).append(path).append(".class").toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and the hash use only the class. The header info is ignored, so two keys for
        // one class are equal.
        if (other instanceof ClassResourceKey) {
            ClassResourceKey otherKey = (ClassResourceKey) other;
            return clazz.equals(otherKey.clazz);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return clazz.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append(ClassResourceKey.class.getName()).append(": ").append(clazz).toString();
    }
}
