package com.talvavan.lingjidashi.base.lib.utils;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the app's broadcast receivers for a page and unregisters them all when the page is
 * destroyed.
 */
public class BroadcastRegistry implements LifecycleEventObserver {
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public BroadcastRegistry(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public BroadcastRegistry register(BroadcastReceiver receiver, String... actions) {
        receivers.add(receiver);
        AppBroadcastManager.registerActions(receiver, actions);
        return this;
    }

    public BroadcastRegistry registerReceiver(BroadcastReceiver receiver, String... actions) {
        return register(receiver, actions);
    }

    public void unregisterAll() {
        for (BroadcastReceiver receiver : receivers) {
            AppBroadcastManager.unregister(receiver);
        }
        receivers.clear();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            unregisterAll();
        }
    }

    public BroadcastRegistry registerActions(BroadcastReceiver receiver, String... actions) {
        return register(receiver, actions);
    }
}
