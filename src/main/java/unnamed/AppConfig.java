package unnamed;

/**
 * App-wide switches. isStaging picks the staging log server over the production one.
 */
public final class AppConfig {
    public static boolean isStaging = false;
}
