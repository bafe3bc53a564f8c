package com.talvavan.lingjidashi.base.lib.contextprovider;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * Holds the Application so that code without a Context (routers, helpers) can reach one.
 * BaseLingJiApplication calls init first thing; before that, the running Application is looked up.
 */
public class ContextProvider {

    @SuppressLint("StaticFieldLeak")
    private static volatile ContextProvider instance;

    private final Application application;

    private ContextProvider(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        if (instance == null || instance.application != application) {
            instance = new ContextProvider(application);
        }
    }

    public static ContextProvider get() {
        return getInstance();
    }

    public static ContextProvider getInstance() {
        if (instance == null) {
            synchronized (ContextProvider.class) {
                if (instance == null) {
                    instance = new ContextProvider(currentApplication());
                }
            }
        }
        return instance;
    }

    /**
     * The application context.
     */
    public Context getContext() {
        return application;
    }

    public Application getApplication() {
        return application;
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("ContextProvider used before the Application was created", e);
        }
    }
}
