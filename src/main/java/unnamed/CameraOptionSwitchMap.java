/*
 * Builds a table indexed by CameraProperty ordinal, so switch code can turn an enum constant into
 * a fixed case number from 1 to 6; any constant not listed keeps 0.
 */
package unnamed;

// Maps each camera property to its case number in switch statements.
public abstract class CameraOptionSwitchMap {
    public static final int[] $SwitchMap$unnamed$CameraProperty;

    static {
        // Each write sits in its own try block, so a constant missing at run time leaves its slot
        // at 0 instead of failing class setup.
        int[] is = new int[CameraProperty.values().length];
        try {
            is[CameraProperty.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CameraProperty.ZOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CameraProperty.ANCHOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CameraProperty.PADDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CameraProperty.BEARING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[CameraProperty.PITCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$CameraProperty = is;
    }
}
