/*
 * Builds, once at class load, a static map from the tier names "silver", "gold" and "platinum" to
 * colors taken from LevelColorResources. The same block also builds a second map from each of
 * those names to a map of three image resource ids keyed "header", "icon" and "iconBackground".
 */
package com.syvinor;

import java.util.HashMap;

public abstract class PassportStyles {
    /**
     * Raw map keyed by tier name; a lookup for any other name, or for a different case such as
     * "Gold", returns null.
     */
    public static final HashMap tiers;

    static {
        HashMap tierColors = new HashMap<>();
        tiers = tierColors;
        // tierColors and tiers are the same object, so all three puts land in one map.
        tierColors.put("silver", LevelColorResources.silverLevelColor);
        tiers.put("gold", LevelColorResources.goldLevelColor);
        tiers.put("platinum", LevelColorResources.platinumLevelColor);
        HashMap tierImages = new HashMap<>();
        HashMap silverImages = new HashMap<>();
        silverImages.put("header", R.mipmap.aw_passport_header_silver);
        silverImages.put("icon", R.mipmap.aw_passport_header_icon_silver);
        silverImages.put("iconBackground", R.drawable.shape_phi_background_silver);
        tierImages.put("silver", silverImages);
        HashMap goldImages = new HashMap<>();
        goldImages.put("header", R.mipmap.aw_passport_header_gold);
        goldImages.put("icon", R.mipmap.aw_passport_header_icon_gold);
        goldImages.put("iconBackground", R.drawable.shape_phi_background_gold);
        tierImages.put("gold", goldImages);
        HashMap platinumImages = new HashMap<>();
        platinumImages.put("header", R.mipmap.aw_passport_header_platinum);
        platinumImages.put("icon", R.mipmap.aw_passport_header_icon_platinum);
        platinumImages.put("iconBackground", R.drawable.shape_phi_background_platinum);
        tierImages.put("platinum", platinumImages);
    }
}
