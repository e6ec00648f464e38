/*
 * Resolves a ZDColorEnum constant to the color int supplied by the current theme builder. getColor
 * turns the constant's ordinal into a case number from 1 to 14 through the ColorEnumSwitchMap
 * table, and each case calls the matching getter on the builder. A null constant skips the table
 * and takes the default branch.
 */
package com.zoho.gc.gc_base;

import android.graphics.Color;

public final class ZDThemeUtil {
    
    /**
     * Shared instance; getColor is static and does not use it.
     */
    public final static ZDThemeUtil INSTANCE = new ZDThemeUtil();
    
    /**
     * Adding a constant needs both a table entry in ColorEnumSwitchMap and a switch case, or it
     * falls to the default branch.
     */
    public enum ZDColorEnum {
        COLOR_ACCENT,TEXT_COLOR_PRIMARY,COLOR_ON_PRIMARY,LEFT_BUBBLE_COLOR,COLOR_PRIMARY,
        COLOR_PRIMARY_DARK,WINDOW_BACKGROUND,TEXT_COLOR_SECONDARY,ICON_TINT,DIVIDER,LIST_SELECTOR,HINT,ERROR_COLOR,FORM_FIELD_BORDER
    }
    
    
    /**
     * Returns the builder getter's int unchanged; only the default branch builds a value itself.
     */
    public static int getColor(ZDColorEnum color) {
        // The builder is fetched on every call, but only cases 1 to 14 dereference it.
        ZDTheme builder = ZohoGCUtil.getCurrentThemeBuilder();
        int colorRes;
        // Example: HINT has ordinal 11, the table holds 12 at index 11, so case 12 calls
        // getHint(); null yields -1 and reaches default.
        switch (color == null ? -1 : ColorEnumSwitchMap.$EnumSwitchMapping$0[color.ordinal()]) {
            case 1:
                colorRes =  builder.getColorAccent();
                break;
            case 2:
                colorRes =  builder.getTextColorPrimary();
                break;
            case 3:
                colorRes =  builder.getColorOnPrimary();
                break;
            case 4:
                colorRes =  builder.getLeftBubbleColor();
                break;
            case 5:
                colorRes = builder.getColorPrimary();
                break;
            case 6:
                colorRes = builder.getColorPrimaryDark();
                break;
            case 7:
                colorRes = builder.getWindowBackground();
                break;
            case 8:
                colorRes = builder.getTextColorSecondary();
                break;
            case 9:
                colorRes = builder.getIconTint();
                break;
            case 10:
                colorRes = builder.getDivider();
                break;
            case 11:
                colorRes = builder.getListSelector();
                break;
            case 12:
                colorRes = builder.getHint();
                break;
            case 13:
                colorRes = builder.getErrorColor();
                break;
            case 14:
                colorRes = builder.getFormFieldBorder();
                break;

            // Reached for null, or for a constant whose table slot was never set and still holds
            // 0; parses a color with zero alpha, so the result is fully transparent.
            default:
                colorRes = Color.parseColor("#00000000");
                break;
        }
        return colorRes;
    }
     /**
      * Lookup table translating enum ordinals into the switch case numbers used by getColor.
      */
     public static  final class ColorEnumSwitchMap {
         /**
          * Sized to the number of constants so every ordinal is a valid index; unset slots stay 0.
          */
         public static final int[] $EnumSwitchMapping$0 = new int[ZDColorEnum.values().length];

         static {
             // Filled once at class load, giving case numbers 1 to 14 in declaration order.
             $EnumSwitchMapping$0[ZDColorEnum.COLOR_ACCENT.ordinal()] = 1;
             $EnumSwitchMapping$0[ZDColorEnum.TEXT_COLOR_PRIMARY.ordinal()] = 2;
             $EnumSwitchMapping$0[ZDColorEnum.COLOR_ON_PRIMARY.ordinal()] = 3;
             $EnumSwitchMapping$0[ZDColorEnum.LEFT_BUBBLE_COLOR.ordinal()] = 4;
             $EnumSwitchMapping$0[ZDColorEnum.COLOR_PRIMARY.ordinal()] = 5;
             $EnumSwitchMapping$0[ZDColorEnum.COLOR_PRIMARY_DARK.ordinal()] = 6;
             $EnumSwitchMapping$0[ZDColorEnum.WINDOW_BACKGROUND.ordinal()] = 7;
             $EnumSwitchMapping$0[ZDColorEnum.TEXT_COLOR_SECONDARY.ordinal()] = 8;
             $EnumSwitchMapping$0[ZDColorEnum.ICON_TINT.ordinal()] = 9;
             $EnumSwitchMapping$0[ZDColorEnum.DIVIDER.ordinal()] = 10;
             $EnumSwitchMapping$0[ZDColorEnum.LIST_SELECTOR.ordinal()] = 11;
             $EnumSwitchMapping$0[ZDColorEnum.HINT.ordinal()] = 12;
             $EnumSwitchMapping$0[ZDColorEnum.ERROR_COLOR.ordinal()] = 13;
             $EnumSwitchMapping$0[ZDColorEnum.FORM_FIELD_BORDER.ordinal()] = 14;
         }
     }
}
