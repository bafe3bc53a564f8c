package com.velviria.talvavan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * TRTC's native library can't load on this JVM: under Robolectric its log lines, which its views
 * write through native code, are dropped.
 */
@Implements(className = "com.tencent.liteav.base.Log")
public class ShadowLiteavLog {

    @Implementation
    protected static void nativeWriteLogToNative(int level, String tag, String message) {
    }
}
