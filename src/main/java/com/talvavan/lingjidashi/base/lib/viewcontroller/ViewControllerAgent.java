/*
 * Forwards an Activity's lifecycle, result, permission, configuration and back events to one
 * ViewControllerManager, which it creates on first use. The manager's host callback looks up view
 * ids in the Activity's window and returns the Activity as its context. The hosting Activity must
 * call each of these methods from its own matching callback. In this class, the manager's onCreate
 * is reached only through onCreate.
 */
package com.talvavan.lingjidashi.base.lib.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * ViewControllerAgent , 类似于FragmentActivity
 */
public class ViewControllerAgent implements IViewControllerActivity {

    private Activity activity;
    private ViewControllerManager viewControllerManager;

    public ViewControllerAgent(Activity activity) {
        // The Activity is kept for the agent's whole lifetime, because it supplies both the window
        // for id lookups and the context.
        this.activity = activity;
    }

    private Window getWindow() {
        return activity.getWindow();
    }

    @Override
    public ViewControllerManager getViewControllerManager() {
        // Because creation is lazy, any forwarding method, not only onCreate, may build the
        // manager, and later calls reuse the same instance.
        if (viewControllerManager == null) {
            viewControllerManager = new ViewControllerManager();
            viewControllerManager.setHostCallback(new ViewControllerManager.ViewControllerHostCallback() {
                @Override
                public View findViewById(int id) {
                    // Searches the whole Activity window, while a ViewController's own host
                    // callback searches only that controller's view.
                    return getWindow().findViewById(id);
                }

                @Override
                public Context getContext() {
                    // Returns the Activity passed to the constructor as the context.
                    return activity;
                }
            });
        }
        return viewControllerManager;
    }

    public void onCreate() {
        getViewControllerManager().onCreate();
    }

    public void onStart() {
        // getViewControllerManager builds the manager when needed, so the event is forwarded even
        // if onCreate was not called first.
        if (getViewControllerManager() != null) {
            getViewControllerManager().onStart();
        }
    }

    public void onResume() {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onResume();
        }
    }

    public void onPause() {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onPause();
        }
    }

    public void onNewIntent(Intent intent) {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onNewIntent(intent);
        }
    }

    public void onStop() {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onStop();
        }
    }

    public void onDestroy() {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onDestroy();
        }
    }


    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onSaveInstanceState(outState);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onConfigurationChanged(newConfig);
        }
    }

    /**
     * A true result means a controller took the back press, so the Activity should skip its own
     * default back handling.
     */
    public boolean onBackPressed() {
        if (getViewControllerManager() != null) {
            return getViewControllerManager().onBackPressed();
        }
        return false;
    }


    /**
     * The request code, permissions and grant results are passed on unchanged to the manager.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (getViewControllerManager() != null) {
            getViewControllerManager().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
