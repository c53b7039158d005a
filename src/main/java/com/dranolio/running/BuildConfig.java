package com.dranolio.running;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_IDE_BUILD = false;
  public static final String APPLICATION_ID = "com.dranolio.android.running";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 338;
  public static final String VERSION_NAME = "1.9.15";
  // Fields from build type: release
  public static final String BUILD_TIMESTAMP = "20190506163427";
  public static final String GIT_SHA1 = "c219ad11";
}
