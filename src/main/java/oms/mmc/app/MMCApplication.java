package oms.mmc.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import oms.mmc.util.L;

/**
 * Base Application of the library: turns the library's logging on in debuggable builds.
 * The app's Application extends it (directly or through its base class) so that BaseUIHelper can
 * reach it.
 */
public class MMCApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initLibrary();
    }

    /**
     * Library set-up that needs no user consent.
     */
    protected void initLibrary() {
        L.setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
