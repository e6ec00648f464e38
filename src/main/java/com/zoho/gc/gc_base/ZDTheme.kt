/*
 * The builder picks a default for every colour from its dark flag and lets the caller overwrite
 * any of them. build then copies all values into a ZDTheme whose fields are read-only, so later
 * changes to the builder do not reach a theme already built.
 */
package com.zoho.gc.gc_base

/**
 * The chat screens' colours (ARGB ints), a light or a dark set.
 */
class ZDTheme private constructor(builder: Builder) {
    private val darkMode: Boolean = builder.isDarkTheme
    val colorPrimary: Int = builder.colorPrimary
    val colorPrimaryDark: Int = builder.colorPrimaryDark
    val colorAccent: Int = builder.colorAccent
    val textColorPrimary: Int = builder.textColorPrimary
    val textColorSecondary: Int = builder.textColorSecondary
    val colorOnPrimary: Int = builder.colorOnPrimary
    val leftBubbleColor: Int = builder.leftBubbleColor
    val windowBackground: Int = builder.windowBackground
    val iconTint: Int = builder.iconTint
    val divider: Int = builder.divider
    val listSelector: Int = builder.listSelector
    val hint: Int = builder.hint
    val errorColor: Int = builder.errorColor
    val formFieldBorder: Int = builder.formFieldBorder

    fun isDarkMode(): Boolean = darkMode

    class Builder(val isDarkTheme: Boolean) {
        /**
         * Literals such as 0xFF1A73E8 exceed the Int range and are Longs in Kotlin; toInt keeps
         * their low 32 bits, so the ARGB value survives as a negative Int.
         */
        var colorPrimary: Int = (if (isDarkTheme) 0xFF202124 else 0xFF1A73E8).toInt()
        var colorPrimaryDark: Int = (if (isDarkTheme) 0xFF000000 else 0xFF1558B0).toInt()
        var colorAccent: Int = (if (isDarkTheme) 0xFF8AB4F8 else 0xFF1A73E8).toInt()
        var textColorPrimary: Int = (if (isDarkTheme) 0xFFE8EAED else 0xFF202124).toInt()
        var textColorSecondary: Int = (if (isDarkTheme) 0xFF9AA0A6 else 0xFF5F6368).toInt()
        /**
         * The same white in both sets, unlike the other defaults.
         */
        var colorOnPrimary: Int = 0xFFFFFFFF.toInt()
        var leftBubbleColor: Int = (if (isDarkTheme) 0xFF3C4043 else 0xFFF1F3F4).toInt()
        var windowBackground: Int = (if (isDarkTheme) 0xFF121212 else 0xFFFFFFFF).toInt()
        var iconTint: Int = (if (isDarkTheme) 0xFF9AA0A6 else 0xFF5F6368).toInt()
        var divider: Int = (if (isDarkTheme) 0xFF3C4043 else 0xFFDADCE0).toInt()
        var listSelector: Int = (if (isDarkTheme) 0xFF2D2E30 else 0xFFE8F0FE).toInt()
        var hint: Int = (if (isDarkTheme) 0xFF80868B else 0xFF9AA0A6).toInt()
        var errorColor: Int = (if (isDarkTheme) 0xFFF28B82 else 0xFFD93025).toInt()
        var formFieldBorder: Int = (if (isDarkTheme) 0xFF5F6368 else 0xFFBDC1C6).toInt()

        /**
         * Reads the builder's current values, so assign any overrides before calling build.
         */
        fun build(): ZDTheme = ZDTheme(this)
    }
}
