package com.syvinor.databinding;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.syvinor.databinding";

  public static final String BUILD_TYPE = "proguard";
}
