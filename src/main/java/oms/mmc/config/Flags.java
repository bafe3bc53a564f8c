package oms.mmc.config;

/**
 * Build flags of the library.
 */
public class Flags {

    /** True only in builds that talk to the test servers; this is a release build. */
    public static final boolean IS_TEST = false;
}
