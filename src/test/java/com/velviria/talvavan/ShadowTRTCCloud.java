package com.velviria.talvavan;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * TRTC's native library can't load on this JVM: under Robolectric the live SDK gets no TRTC engine,
 * so its rooms and calls open and nothing streams.
 */
@Implements(TRTCCloud.class)
public class ShadowTRTCCloud {

    @Implementation
    protected static TRTCCloud sharedInstance(Context context) {
        return null;
    }
}
