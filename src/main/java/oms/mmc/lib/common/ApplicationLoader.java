/*
 * Finds the process's Application object by reflection, so callers need no Context. The
 * holder-class singleton runs the lookup once, on the first getApplication call, and stores the
 * result in a static field. If that stored value is null, getApplication repeats the reflective
 * lookup on every call.
 */
package oms.mmc.lib.common;

import android.app.Application;

import java.lang.reflect.Method;

public class ApplicationLoader {
    private static Application application;

    private ApplicationLoader() {
        application = reflectApplication();
    }

    private static class ApplicationLoaderHolder {
        private static ApplicationLoader INSTANCE = new ApplicationLoader();
    }

    private static ApplicationLoader getLoaderInstance() {
        return ApplicationLoaderHolder.INSTANCE;
    }


    /**
     * 通过其他方式反射系统Application
     */
    private static Application reflectApplication() {
        Application app = null;
        try {
            // First tries AppGlobals.getInitialApplication; any failure, such as a missing class
            // or method, falls through to ActivityThread.currentApplication.
            final Class<?> activityThreadClazz = Class.forName("android.app.AppGlobals");
            final Method getInitialApplication = activityThreadClazz.getDeclaredMethod("getInitialApplication");
            getInitialApplication.setAccessible(true);
            // Both targets are static methods, so invoke gets a null receiver.
            app = (Application) getInitialApplication.invoke(null);
        } catch (Exception e) {
            try {
                final Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
                final Method getInitialApplication = activityThreadClazz.getDeclaredMethod("currentApplication");
                getInitialApplication.setAccessible(true);
                app = (Application) getInitialApplication.invoke(null);
            } catch (Exception e2) {
                // When both lookups fail, the method returns null.
                e2.printStackTrace();
            }
        }
        return app;
    }

    /**
     * 得到Application
     */
    public static Application getApplication() {
        // Touching the holder loads it once, which runs the constructor and fills application.
        getLoaderInstance();
        if (application != null) {
            return application;
        }
        return reflectApplication();
    }

}
