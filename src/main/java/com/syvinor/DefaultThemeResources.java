package com.syvinor;

/**
 * Default theme resource identifiers.
 */
public abstract class DefaultThemeResources {
    /**
     * Primary color sourced from the app resources.
     */
    public static final int primaryColor = R.color.primary_color;
    /**
     * Secondary color sourced from the app resources.
     */
    public static final int secondaryColor = R.color.secondary_color;

    /**
     * Additional palette color resource, named palette_2f9, kept next to the primary and secondary
     * colors.
     */
    public static final int palette2f9Color = R.color.palette_2f9;

    /**
     * Default logo bitmap resource.
     */
    public static final int defaultThemeLogo = R.mipmap.aw_default_theme_logo;
    /**
     * Default background image resource.
     */
    public static final int defaultThemeBackground = R.mipmap.aw_default_theme_background;
    /**
     * Default avatar image resource.
     */
    public static final int defaultThemeAvatar = R.mipmap.aw_default_theme_avatar;
    /**
     * Default header image resource.
     */
    public static final int defaultThemeHeader = R.mipmap.aw_default_theme_header;
}
