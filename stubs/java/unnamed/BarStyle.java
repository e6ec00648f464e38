// Stand-in for androidx.activity's SystemBarStyle (inlined under another name; the activity
// release that has it needs a newer androidx core than this build's resources allow): a system
// bar's scrim colours for light and dark mode, its night mode and how dark mode is told.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.function.Function;

public final class BarStyle {
    /** Dark mode as the resources' night mode says. */
    public static final Function<Resources, Boolean> DETECT_DARK_MODE = resources ->
            (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final Function<Resources, Boolean> detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, int nightMode, Function<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
