/*
 * Holds fixed build constants for the home module: a release build with debugging off, no flavor,
 * version code 100 and version name 1.0.0.
 */
package com.lanvovo.dashi.home_app;

public final class HomeAppBuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.lanvovo.dashi.home_app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.lanvovo.dashi.home_app";
}
