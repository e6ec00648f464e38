package com.syvinor;

/**
 * Color resources for level-based UI indicators.
 */
public abstract class LevelColorResources {
    /**
     * Silver level color resource.
     */
    public static final int silverLevelColor = R.color.levelColorSilver;
    /**
     * Gold level color resource.
     */
    public static final int goldLevelColor = R.color.levelColorGold;
    /**
     * Platinum level color resource.
     */
    public static final int platinumLevelColor = R.color.levelColorPlatinum;
}
