/*
 * Holds fixed build-time constants for the SDK: its version name and code, build flags, the host
 * names and base URLs of its services, and a key string. It has no methods or state, and because
 * every field is a static final primitive or String, each value is compiled directly into the
 * classes that read it.
 */
package com.chuanglan.shanyan_sdk;

/**
 * 闪验 SDK 构建期配置常量.
 */
public final class SdkConfig {

    public static final String SDK_VERSION = "2.3.5.3";
    public static final int SDK_VERSION_CODE = 235;
    public static final String SDK_SUFFIX = "";
    public static final String BUILD_TYPE = "release";
    @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.chuanglan.shanyan_sdk";
    public static final String PACKAGE_NAME = "com.chuanglan.shanyan_sdk";
    public static final boolean DEBUG_MODE = false;

    public static final String SY_HOST = "login.verify-service.example";
    public static final String FS_HOST = "files.verify-service.example";
    public static final String SY_ALT_HOST = "login.verify-alt.example";
    public static final String SY_BACKUP_HOST = "login.verify-backup.example";
    public static final String HTTPS_SCHEME = "https://";

    public static final String SYSDK_BASE_URL = "https://sdk.verify-service.example/";
    public static final String SY_BASE_URL = "https://login.verify-service.example/";

    public static final String EMPTY_VALUE = "";

    /**
     * Holds the same text as SdkState.rsaPublicKey, but each is a separate constant, so changing
     * one does not change the other.
     */
    public static final String RSA_PUBLIC_KEY_COPY = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
}
