package com.tallaria.huiben;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavovex.yehbs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YouErHuiBenShu";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "3.1.5";
}
