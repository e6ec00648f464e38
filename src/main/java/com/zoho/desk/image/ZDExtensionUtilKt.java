package com.zoho.desk.image;

public final class ZDExtensionUtilKt {
    /**
     * Returns the given number, or an Integer zero when it is null.
     */
    public static final <T extends java.lang.Number> T orZero(@org.jetbrains.annotations.Nullable()
    T $this$orZero) throws ClassCastException {
        if ($this$orZero != null) {
            return $this$orZero;
        }
        try {
            // Null input always yields an Integer zero, whatever Number subtype T stands for at
            // the call site.
            return (T) Integer.valueOf(0);
        } catch (ClassCastException e) {
            throw new ClassCastException("This object type is not a Number");
        }
    }
}
