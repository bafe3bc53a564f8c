package com.talvavan.lingjidashi.base.lib.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewController设计目标是：
 * 提供类似Fragment的生命周期方法
 * <p>
 * ViewController 设计类似Activity，有自己的生命周期。
 */
public abstract class ViewController {
    private Context context;

    String tag;
    /**
     * The id of the host view this controller is shown in; set when it is added.
     */
    int containerId;
    protected View view;
    /**
     * Lifecycle state: 1 after performCreateView, 4 after start or pause, 5 after resume, 3 after
     * stop. Nothing here sets 2.
     */
    int state = 0;

    /**
     * The ViewControllerManager for child controllers. It is created in the constructor
     * and released when this ViewController is destroyed.
     */
    protected ViewControllerManager manager;

    int flags = 0;

    // Set to true when a lifecycle callback has called through to super
    private Boolean calledSuper = false;

    /**
     * Child lookups search this controller's view. That view is null until performCreateView, so
     * calling findViewById earlier throws NullPointerException.
     */
    private ViewControllerManager.ViewControllerHostCallback hostCallback = new ViewControllerManager.ViewControllerHostCallback() {
        @Override
        public View findViewById(int id) {
            return view.findViewById(id);
        }

        @Override
        public Context getContext() {
            return ViewController.this.getContext();
        }


    };

    public ViewController() {
        if (manager == null) {
            // Each controller owns a separate child manager, so child controllers resolve views
            // inside this controller's view rather than the activity's.
            manager = new ViewControllerManager();
            manager.setHostCallback(hostCallback);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Throws ClassCastException if the context is not an Activity, and returns null if no context
     * has been set.
     */
    public Activity getActivity() {
        return (Activity) context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    public View getView() {
        return view;
    }

    public abstract int getLayoutIdAbstract();

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onCreate(Bundle savedInstanceState) {
        calledSuper = true;

    }


    public void onStart() {
        calledSuper = true;

    }


    public void onResume() {
        calledSuper = true;

    }

    public void onNewIntent(Intent intent) {
        calledSuper = true;
    }

    public void onPause() {
        calledSuper = true;
    }


    public void onStop() {
        calledSuper = true;
    }

    /**
     * Saves the state of this ViewController.
     *
     * @param outState Bundle in which to place your saved state.
     */
    public void onSaveInstanceState(Bundle outState) {
        calledSuper = true;
    }

    /**
     * Restores the state previously saved in {@link #onSaveInstanceState}.
     *
     * @param savedInstanceState the data most recently supplied in {@link #onSaveInstanceState}.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        calledSuper = true;
    }

    /**
     * Receives the activity result forwarded to this ViewController.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calledSuper = true;
    }


    public void onConfigurationChanged(Configuration newConfig) {
        calledSuper = true;
    }

    /**
     * Every checked dispatch clears calledSuper, invokes the callback, then throws if an override
     * never reached the base method. dispatchCreate does not forward to child controllers.
     */
    void dispatchCreate(Bundle savedInstanceState) {
        calledSuper = false;
        onCreate(savedInstanceState);
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.dispatchCreate()");
        }
    }

    View performCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        // The container itself becomes this controller's view and nothing is inflated here, so
        // getView() returns the container passed in.
        view = container;
        state = 1;

        //控制器生命周期
        onViewCreated(container, savedInstanceState);
        return view;
    }

    /**
     * Start and resume run this controller's callback before its children. Pause, stop, destroy,
     * save and restore run the children first, so a parent never pauses before its children.
     */
    void dispatchStart() {
        calledSuper = false;
        state = 4;
        onStart();
        // Children are started only after the super check passes. If the check fails, the
        // exception is thrown with the children left unstarted.
        if (calledSuper) {
            if (manager != null) {
                manager.onStart();
            }
        } else {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onStart()");
        }
    }

    void dispatchResume() {
        calledSuper = false;
        state = 5;
        onResume();
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onResume()");
        }
        if (manager != null) {
            manager.onResume();
        }
    }

    void dispatchNewIntent(Intent newIntent) {
        calledSuper = false;
        onNewIntent(newIntent);
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onNewIntent()");
        }
        if (manager != null) {
            manager.onNewIntent(newIntent);
        }
    }


    void dispatchPause() {
        state = 4;
        if (manager != null) {
            manager.onPause();
        }
        calledSuper = false;
        onPause();
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onPause()");
        }
    }

    void dispatchStop() {
        state = 3;
        if (manager != null) {
            manager.onStop();
        }
        calledSuper = false;
        onStop();
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onStop()");
        }
    }

    void dispatchDestroy() {
        if (manager != null) {
            manager.onDestroy();
            // Once destroyed, the manager is dropped, and every later dispatch on this controller
            // skips child controllers.
            manager = null;
        }

        calledSuper = false;
        onDestroy();
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onDestroy()");
        }

    }

    /**
     * Called when an ViewController is no longer in use.  Corresponds
     * to {@link Activity#onDestroy() Activity.onDestroy()}.
     */
    public void onDestroy() {
        calledSuper = true;

    }

    /**
     * Children and this controller receive the same Bundle instance.
     */
    void dispatchSaveInstanceState(Bundle outState) {
        if (manager != null) {
            manager.onSaveInstanceState(outState);
        }
        calledSuper = false;
        onSaveInstanceState(outState);
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onSaveInstanceState()");
        }
    }

    void dispatchRestoreInstanceState(Bundle savedInstanceState) {
        if (manager != null) {
            manager.onRestoreInstanceState(savedInstanceState);
        }
        calledSuper = false;
        onRestoreInstanceState(savedInstanceState);
        if (!calledSuper) {
            throw new AndroidRuntimeException("ViewController " + this
                    + " did not call through to super.onRestoreInstanceState()");
        }
    }

    /**
     * Activity results, configuration changes and permission results are not checked for a super
     * call. This controller sees them before its children.
     */
    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
        if (manager != null) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    void dispatchConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
        if (manager != null) {
            manager.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Override this method to receive a call when the back button is pressed.
     * Child ViewControllers receive the event first.
     *
     * @return  return true if the view controller  wants to grab the back event and prevent it
     * from continuing to propagate to other controllers or the activity.
     */
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Despite its name, this dispatches the back press. If any child consumes it, this
     * controller's onBackPressed is never called.
     */
    boolean dispatchOptionsItemSelected() {
        if (manager != null) {
            if (manager.onBackPressed()) {
                return true;
            }
        }
        return onBackPressed();
    }

    void dispatchRequestPermissionsResult(int requestCode, String[] permissions,
                                          int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (manager != null) {
            manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Callback for the result from requesting permissions.
     *
     * @param requestCode  The request code.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
    }
}
