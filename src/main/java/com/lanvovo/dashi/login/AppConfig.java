/*
 * Build-time constants for the login module: version name and code, build type, package
 * identifiers, and a debug flag set false here.
 */
package com.lanvovo.dashi.login;

public final class AppConfig {
  public static final String VERSION_NAME = "1.0.0";
  public static final int VERSION_CODE = 100;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  @Deprecated
  public static final String APPLICATION_ID = "com.lanvovo.dashi.login";
  public static final String LIBRARY_PACKAGE_NAME = "com.lanvovo.dashi.login";
  public static final boolean DEBUG = false;
}
