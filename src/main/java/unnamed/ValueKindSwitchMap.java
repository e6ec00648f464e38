/*
 * Builds, once at class load, a table that maps each annotation argument value kind's ordinal to a
 * fixed case number from 1 to 13 for switch statements. The array is sized by the enum's constant
 * count at run time. Each entry is set in its own try block, so a constant missing at run time is
 * skipped and its slot stays 0 instead of failing class load.
 */
package unnamed;

// Maps the value kinds to the indices used by switch statements.
public abstract class ValueKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$AnnotationProtos$Annotation$Argument$ValueKind;

    static {
        // Unset slots stay 0, which matches none of the case numbers assigned here.
        int[] mapping = new int[AnnotationProtos.Annotation.Argument.ValueKind.values().length];
        try {
            // Case numbers follow the listed order: BYTE is 1, CHAR is 2, and so on through ARRAY
            // at 13.
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.BYTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.INT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.DOUBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.STRING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.CLASS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.ENUM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.ANNOTATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnotationProtos.Annotation.Argument.ValueKind.ARRAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every entry has been tried.
        $SwitchMap$unnamed$AnnotationProtos$Annotation$Argument$ValueKind = mapping;
    }
}
