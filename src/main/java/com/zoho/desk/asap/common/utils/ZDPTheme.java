/*
 * Builds an immutable set of theme values. A Builder fixes dark or light when it is made and
 * collects optional colours through chained setters, and build copies them into the theme's public
 * final fields.
 */
package com.zoho.desk.asap.common.utils;

/**
 * The portal's colours: a dark or light base with the app's primary, accent and on-primary
 * colours laid over it. A colour left unset (0) keeps the base's.
 */
public class ZDPTheme {

    public final boolean isDarkTheme;
    public final int colorPrimary;
    public final int colorPrimaryDark;
    public final int colorAccent;
    public final int colorOnPrimary;

    private ZDPTheme(Builder builder) {
        this.isDarkTheme = builder.isDarkTheme;
        this.colorPrimary = builder.colorPrimary;
        this.colorPrimaryDark = builder.colorPrimaryDark;
        this.colorAccent = builder.colorAccent;
        this.colorOnPrimary = builder.colorOnPrimary;
    }

    public static class Builder {
        private final boolean isDarkTheme;
        /**
         * Colours start at 0, meaning unset. DeskCommonUtil.getAccentColorString returns null for
         * an accent of 0 and turns 0xFF3366CC into "#3366CC" by dropping the alpha byte.
         */
        private int colorPrimary;
        private int colorPrimaryDark;
        private int colorAccent;
        private int colorOnPrimary;

        public Builder(boolean isDarkTheme) {
            this.isDarkTheme = isDarkTheme;
        }

        public Builder setColorPrimary(int color) {
            this.colorPrimary = color;
            return this;
        }

        public Builder setColorPrimaryDark(int color) {
            this.colorPrimaryDark = color;
            return this;
        }

        public Builder setColorAccent(int color) {
            this.colorAccent = color;
            return this;
        }

        public Builder setColorOnPrimary(int color) {
            this.colorOnPrimary = color;
            return this;
        }

        /**
         * The values are copied, so setting colours on the builder afterwards leaves an already
         * built theme unchanged.
         */
        public ZDPTheme build() {
            return new ZDPTheme(this);
        }
    }
}
