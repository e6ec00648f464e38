package com.syvinor;

import java.util.HashMap;

/**
 * Static map from tier name ("silver", "gold", "platinum") to its level color. Keys are
 * case-sensitive, and get returns null for any other tier.
 */
public abstract class PassportStyles {
    public static final HashMap tiers;

    static {
        HashMap map = new HashMap<>();
        tiers = map;
        // map and tiers are the same object, so all three puts land in one map.
        map.put("silver", LevelColorResources.silverLevelColor);
        tiers.put("gold", LevelColorResources.goldLevelColor);
        tiers.put("platinum", LevelColorResources.platinumLevelColor);
        HashMap map2 = new HashMap<>();
        HashMap map3 = new HashMap<>();
        map3.put("header", R.mipmap.aw_passport_header_silver);
        map3.put("icon", R.mipmap.aw_passport_header_icon_silver);
        map3.put("iconBackground", R.drawable.shape_phi_background_silver);
        map2.put("silver", map3);
        HashMap map4 = new HashMap<>();
        map4.put("header", R.mipmap.aw_passport_header_gold);
        map4.put("icon", R.mipmap.aw_passport_header_icon_gold);
        map4.put("iconBackground", R.drawable.shape_phi_background_gold);
        map2.put("gold", map4);
        HashMap map5 = new HashMap<>();
        map5.put("header", R.mipmap.aw_passport_header_platinum);
        map5.put("icon", R.mipmap.aw_passport_header_icon_platinum);
        map5.put("iconBackground", R.drawable.shape_phi_background_platinum);
        map2.put("platinum", map5);
    }
}
