// Stand-in for MobSDK (com.mob, shipped through its own Gradle plugin, not served by Maven) - plain
// stand-in: the sharing SDK is initialised with nothing to reach.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
