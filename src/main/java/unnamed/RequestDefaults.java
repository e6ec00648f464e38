package unnamed;

import android.graphics.Bitmap;

/**
 * Options every image request starts from. Fields are numbered for copyWith: transitionFactory
 * is 4, bitmapConfig 6 and allowHardware 7.
 */
public final class RequestDefaults {
    public FactoryProvider<Target, Request, Transition> transitionFactory = NoOpTransition::new;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    // Hardware bitmaps are decoded only when this is TRUE.
    public Boolean allowHardware = Boolean.TRUE;

    /**
     * A copy of base in which each numbered field whose bit in keepMask is clear takes value
     * instead. For example mask 32751 (all bits but 4) replaces only transitionFactory.
     */
    public static RequestDefaults copyWith(RequestDefaults base, Object value, int keepMask) {
        RequestDefaults copy = new RequestDefaults();
        copy.transitionFactory = (keepMask & (1 << 4)) != 0 ? base.transitionFactory : (FactoryProvider<Target, Request, Transition>) value;
        copy.bitmapConfig = (keepMask & (1 << 6)) != 0 ? base.bitmapConfig : (Bitmap.Config) value;
        copy.allowHardware = (keepMask & (1 << 7)) != 0 ? base.allowHardware : (Boolean) value;
        return copy;
    }
}
