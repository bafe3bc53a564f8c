/*
 * Static helpers that register, unregister and send broadcasts through the context from
 * ContextProvider. Registration builds an IntentFilter from action names, and sending puts an
 * action onto an Intent. The alias methods at the end all lead into these same few paths. Register
 * and unregister print and swallow any exception, while the send methods let exceptions reach the
 * caller.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * 处理APP发送内部发送广播
 */
public class AppBroadcastManager {
    protected AppBroadcastManager() {
    }

    /**
     * 注册多个Action接收器
     */
    public static void registerActions(BroadcastReceiver receiver, String... actions) {
        IntentFilter intentFilter = new IntentFilter();
        // With no actions the filter holds none, so the receiver matches no broadcast that carries
        // an action.
        for ( String action : actions ) {
            intentFilter.addAction(action);
        }

        register(receiver, intentFilter);
    }

    /**
     * 注册接收器
     */
    public static void register(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            // A failure here is only printed, so the caller gets no sign that the receiver was not
            // registered.
            ContextProvider.get().getContext().registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销接收器
     */
    public static void unregister(BroadcastReceiver receiver) {
        // A null receiver is a no-op; unregistering one that is not registered throws inside the
        // platform and is caught below.
        if (receiver == null) {
            return;
        }
        try {
            ContextProvider.get().getContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void sendBroadcast2(String action, Intent intent) {
        // Overwrites any action the given Intent already had, which changes the caller's own
        // object.
        intent.setAction(action);
        sendBroadcast3(intent);
    }

    public static void sendBroadcast3(Intent intent) {
        ContextProvider.get().getContext().sendBroadcast(intent);
    }


    public static void sendStickyBroadcast2(String action, Intent intent) {
        intent.setAction(action);
        sendStickyBroadcast3(intent);
    }

    public static void sendStickyBroadcast3(Intent intent) {
        // Sticky: the platform keeps the last such Intent and hands it to receivers registered
        // later for that action.
        ContextProvider.get().getContext().sendStickyBroadcast(intent);
    }

    /*
     * The names below are the ones the callers use for the same register and send helpers.
     */
    public static void register(BroadcastReceiver receiver, String... actions) {
        registerActions(receiver, actions);
    }

    public static void registerReceiver(BroadcastReceiver receiver, String... actions) {
        registerActions(receiver, actions);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    public static void sendBroadcast(String action) {
        sendBroadcast2(action, new Intent());
    }

    public static void sendBroadcast(String action, Intent intent) {
        // A null intent is replaced by an empty one, so only the action is sent.
        sendBroadcast2(action, intent == null ? new Intent() : intent);
    }

    public static void send(String action) {
        sendBroadcast(action);
    }

    public static void send(String action, Intent intent) {
        sendBroadcast(action, intent);
    }

    public static void send(Intent intent) {
        // Sends the Intent with whatever action it already carries.
        sendBroadcast3(intent);
    }

    public static void sendAction(String action) {
        sendBroadcast(action);
    }

    public static void post(String action) {
        sendBroadcast(action);
    }

    public static void post(String action, Intent intent) {
        sendBroadcast(action, intent);
    }

    public static void postEvent(String action) {
        sendBroadcast(action);
    }

    public static void postEvent(String action, Intent intent) {
        sendBroadcast(action, intent);
    }
}
