package com.lanvovo.dashi.home.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the home screen.
 */
public final class HomeRouter {

    private HomeRouter() {
    }

    /**
     * Opens /home/home with the given arguments (may be null).
     */
    public static void open(Context context, Bundle bundle) {
        ARouter.getInstance().build("/home/home").with(bundle).navigation(context);
    }
}
