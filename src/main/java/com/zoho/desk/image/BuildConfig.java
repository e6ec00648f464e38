package com.zoho.desk.image;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
