package unnamed;

import android.graphics.Color;

/**
 * A set of color-related utility methods, building upon those available in {@code Color}.
 */
public abstract class ColorUtils {
    public static final ThreadLocal threadLocalValue = new ThreadLocal<>();

    /**
     * Converts a CIE XYZ color on a 0..100 scale to a packed opaque sRGB color using the standard
     * D65 XYZ-to-linear-sRGB matrix.
     */
    public static int xyzToRgb(
            final double outputColorSpaceMatrixArg0,
            final double outputColorSpaceMatrixArg1,
            final double outputColorSpaceMatrixArg2) {
        double r;
        double g;
        double b;

        r = outputColorSpaceMatrixArg0 * 3.2406 - outputColorSpaceMatrixArg1 * 1.5372 - outputColorSpaceMatrixArg2 * 0.4986;
        g = -outputColorSpaceMatrixArg0 * 0.9689 + outputColorSpaceMatrixArg1 * 1.8758 + outputColorSpaceMatrixArg2 * 0.0415;
        b = outputColorSpaceMatrixArg0 * 0.0557 - outputColorSpaceMatrixArg1 * 0.204 + outputColorSpaceMatrixArg2 * 1.057;

        // The matrix output stays on the 0..100 input scale; dividing brings linear components to
        // the 0..1 range.
        r /= 100;
        g /= 100;
        b /= 100;

        // sRGB transfer curve. Values at or below 0.0031308, including negatives, take the linear
        // branch, so Math.pow never sees a negative base.
        r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
        g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055 : 12.92 * g;
        b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055 : 12.92 * b;

        int intR = (int) Math.round(r * 255);
        // Out-of-gamut XYZ input yields components outside 0..1, so each channel is clamped to
        // 0..255.
        intR = intR < 0 ? 0 : Math.min(intR, 255);
        int intG = (int) Math.round(g * 255);
        intG = intG < 0 ? 0 : Math.min(intG, 255);
        int intB = (int) Math.round(b * 255);
        intB = intB < 0 ? 0 : Math.min(intB, 255);
        return Color.rgb(intR, intG, intB);
    }

    /**
     * Composite two potentially translucent colors over each other and returns the result.
     */
    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined coverage of both layers. Example: both alphas 128 gives 255 - (127 * 127) / 255
        // = 255 - 63 = 192.
        int finalAlpha = 0xFF - (((0xFF - foregroundAlpha) * (0xFF - backgroundAlpha)) / 0xFF);

        return Color.argb(finalAlpha,
                compositeChannel(Color.red(foreground), foregroundAlpha,
                        Color.red(background), backgroundAlpha, finalAlpha),
                compositeChannel(Color.green(foreground), foregroundAlpha,
                        Color.green(background), backgroundAlpha, finalAlpha),
                compositeChannel(Color.blue(foreground), foregroundAlpha,
                        Color.blue(background), backgroundAlpha, finalAlpha));
    }

    /**
     * Blends two colors with the given ratio: 0 gives the first color, 1 gives the second.
     */
    public static int blendColors(int color1, float ratio, int color2) {
        float inverseRatio = 1.0f - ratio;
        float a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio;
        float r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio;
        float g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio;
        float b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio;
        // The casts truncate toward zero rather than round.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    // Composites one color channel of the foreground over the background.
    public static int compositeChannel(int f, int fA, int b, int bA, int finalA) {
        // A fully transparent result has no meaningful channel value, and returning here also
        // avoids dividing by zero.
        if (finalA == 0)
            return 0;
        // Foreground is weighted by its alpha, background by its alpha times the foreground's
        // remaining transparency, normalized by the final alpha.
        return (f * 255 * fA + b * bA * (255 - fA)) / (finalA * 255);
    }

    /**
     * Returns the color with its alpha component replaced by {@code alpha}, which must be in 0..255.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255)
            return color & 0x00ffffff | alpha << 24;
        // If fail returns, the result is 0.
        IllegalStateHelper.fail("alpha must be between 0 and 255.");
        return 0;
    }

    /** True when the colour's relative luminance is above one half (black text reads on it). */
    public static boolean isLightColor(int color) {
        return (0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color)) / 255 > 0.5;
    }

    /** The colour with its red, green and blue at four fifths, alpha kept. */
    public static int darkenColor(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }

    /** Black on light colours, white on dark ones. */
    public static int contrastColor(int color) {
        return isLightColor(color) ? Color.BLACK : Color.WHITE;
    }
}
