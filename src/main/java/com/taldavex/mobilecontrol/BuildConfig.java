package com.taldavex.mobilecontrol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taldavex.mobilecontrol";
  public static final String BUILD_TYPE = "release";
  public static final String secrete_key = "YOUR_SECRET_KEY";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "2.4";
}
