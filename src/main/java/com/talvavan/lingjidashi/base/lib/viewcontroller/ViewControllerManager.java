/*
 * Hosts ViewController objects inside a screen's view containers and passes the host's lifecycle
 * and system callbacks on to them. The host supplies a context and view lookup through
 * ViewControllerHostCallback, which must be set before any controller is added. Adding a
 * controller creates it at once, then either inflates its layout into the container right away or
 * queues it for a handler message on the looper of the thread that built the manager. Only
 * inflated controllers receive forwarded callbacks, in the order they were added, and controllers
 * that join late are brought up to the host's started or resumed state.
 */
package com.talvavan.lingjidashi.base.lib.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewControllerManager {
    /**
     * getContext is used both for inflation and as each controller's context, and findViewById
     * turns a controller's containerId into its container, which must be a ViewGroup.
     */
    public interface ViewControllerHostCallback {
        Context getContext();
        View findViewById(int viewId);
    }

    /**
     * Holds controllers that are already created but whose inflation is deferred; it is allocated
     * on the first add and emptied after each drain.
     */
    private ArrayList<ViewController> pendingControllers;
    private ViewControllerHostCallback hostCallback;
    // host lifecycle state: 1 created, 4 started or paused, 5 resumed, 3 stopped
    private int state = 0;

    /**
     * Message 0 drains the pending list. Several queued messages do no harm: the first drains
     * every pending controller, and later ones loop over an empty list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                inflatePendingControllers();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Only controllers whose layouts are attached sit here, so callbacks never reach controllers
     * that are still pending.
     */
    private ArrayList<ViewController> controllers = new ArrayList<>();

    /**
     * Tag, container and context are set and create is dispatched with a null Bundle before any
     * view exists. With immediate set to false, inflation and any late start wait until the
     * handler runs, after this call has returned.
     */
    public void addControllerWithTag(@NonNull int containerId, ViewController controller, String tag, boolean immediate) {
        if (controller == null) {
            throw new RuntimeException("ViewController can not be null");
        }
        if (pendingControllers == null) {
            pendingControllers = new ArrayList<>();
        }

        controller.containerId = containerId;
        controller.tag = tag;

        controller.setContext(hostCallback.getContext());
        controller.dispatchCreate(null);
        if(immediate) {
            inflateController(LayoutInflater.from(hostCallback.getContext()), controller);
        } else {
            // add to pending list
            pendingControllers.add(controller);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * This form has no tag and inflates synchronously, so the controller's view exists when it
     * returns.
     */
    public void addController(@NonNull int containerId, ViewController controller) {
        addControllerWithTag(containerId, controller,null, true);
    }

    public void setHostCallback(ViewControllerHostCallback callback) {
        hostCallback = callback;
    }

    /**
     * Only records the state; the Bundle overload is the one that forwards create to controllers.
     */
    public void onCreate() {
        state = 1;
    }

    public void onStart() {
        state = 4;

        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchStart();
                }
            }
        }
    }

    public void onResume() {
        state = 5;

        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchResume();
                }
            }
        }
    }

    public void onNewIntent(Intent intent) {
        // pass onNewIntent to controllers
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchNewIntent(intent);
                }
            }
        }
    }

    /**
     * Pause reuses the started value 4, so a controller added while the host is paused is started
     * but not resumed.
     */
    public void onPause() {
        state = 4;

        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchPause();
                }
            }
        }
    }

    public void onStop() {
        state = 3;

        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchStop();
                }
            }
        }
    }

    /**
     * Clearing the handler drops queued inflation messages and posted late-start runnables, so
     * deferred work scheduled before destroy does not run.
     */
    public void onDestroy() {
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchDestroy();
                }
            }
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Only reaches controllers already inflated; each of them also got a create with a null Bundle
     * when it was added.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchCreate(savedInstanceState);
                }
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchSaveInstanceState(outState);
                }
            }
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchRestoreInstanceState(savedInstanceState);
                }
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchConfigurationChanged(newConfig);
                }
            }
        }
    }

    /**
     * Walks controllers in the order they were added and stops at the first one whose
     * dispatchOptionsItemSelected returns true. It returns false when none does or the list is
     * empty, leaving the back press to the host.
     */
    public boolean onBackPressed() {
        if (controllers != null) {
            for (int i=0; i<controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    if (controller.dispatchOptionsItemSelected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (controllers != null) {
            for (int i=0; i< controllers.size(); i++) {
                ViewController controller = controllers.get(i);
                if (controller != null) {
                    controller.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * The size is read once before the loop, each queued controller is inflated in queue order,
     * and then the list is cleared.
     */
    private void inflatePendingControllers()  {
        LayoutInflater inflater = LayoutInflater.from(hostCallback.getContext());
        int size = pendingControllers.size();

        for (int index = 0; index < size; ++index) {
            if (hostCallback != null) {
                ViewController controller = pendingControllers.get(index);
                inflateController(inflater, controller);
            } else {
                throw new RuntimeException("there is no host callback in " +
                        "ViewControllerManager");
            }
        }
        pendingControllers.clear();
    }

    /**
     * Because View.inflate is given a non-null root, the layout is attached to the container.
     * performCreateView then receives that same container, and the cast fails if the container id
     * does not resolve to a ViewGroup.
     */
    private void inflateController(LayoutInflater inflater, final ViewController controller) {
        View decorView = hostCallback.findViewById(controller.containerId);
        View.inflate(controller.getContext(), controller.getLayoutIdAbstract(), (ViewGroup)decorView);
        controller.performCreateView(inflater, (ViewGroup)decorView, null);

        controllers.add(controller);
        // A controller added after the host has moved past its state is started late, and resumed
        // if the host is resumed. The call is posted, so it runs after the current add returns.
        if (state > controller.state) {
            // The runnable rereads state when it runs. For example, if the host is at 5 when the
            // controller is added but has stopped (3) before the post runs, nothing is dispatched;
            // if it is at 4, only start is dispatched.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state >= 4) {
                        controller.dispatchStart();
                        if (state == 5) {
                            controller.dispatchResume();
                        }
                    }
                }
            });
        }
    }
}
