package unnamed;

import android.graphics.Color;

/** Colour checks of the tab items: dark colours, and a lighter tint to show on a dark indicator. */
public final class TabItemColors {
    public static boolean isDarkColor(int color) {
        return !ColorUtils.isLightColor(color);
    }

    public static int adjustColor(int color) {
        return ColorUtils.blendColors(color, 0.6f, Color.WHITE);
    }
}
