/*
 * Holds, in final fields, a source class, a target class and the Converter linking them, with no
 * behavior of its own.
 */
package unnamed;

public final class TypeConverterEntry {

    public final Class sourceType;
    public final Class targetType;
    public final Converter converter;

    public TypeConverterEntry(Class sourceType, Class targetType, Converter converter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}
