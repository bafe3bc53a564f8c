/*
 * Builds LifecycleConverter objects from AutoDispose scopes so that subscriptions can be tied to
 * an Android lifecycle. Every LifecycleOwner method leads into bindUntilDestroy, and every
 * ScopeProvider method wraps the given scope as it is.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RxLifecycleUtil {
    /**
     * 在onDestroy生命周期结束自动取消所有已订阅的内容
     */
    public static <T> LifecycleConverter<T> bindUntilDestroy(LifecycleOwner owner) {
        // AndroidLifecycleScopeProvider ends the scope when the owner reaches ON_DESTROY, so work
        // subscribed in onCreate or onResume alike is disposed only at destroy.
        return new LifecycleConverter<>(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }

    /*
     * The names below are the ones the callers use for the same binding: all of them end the
     * subscription when the owner is destroyed.
     */
    public static <T> LifecycleConverter<T> bindLifecycle(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> bindLifecycle(ScopeProvider scope) {
        // The caller's scope decides when disposal happens; it need not be a lifecycle.
        return new LifecycleConverter<>(scope);
    }

    public static <T> LifecycleConverter<T> bindToLifecycle(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> bind(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> bindUntilEvent(LifecycleOwner owner) {
        // Takes no event argument; like the other owner methods, it ends at ON_DESTROY.
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> bindActivity(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> autoDispose(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> autoDisposeConverter(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> autoDisposeConverter(ScopeProvider scope) {
        // Same as bindLifecycle(ScopeProvider); the scope is used as given.
        return new LifecycleConverter<>(scope);
    }

    public static <T> LifecycleConverter<T> getLifecycleOwnerScope(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> ui(LifecycleOwner owner) {
        // Despite the name, this is the same destroy binding and does nothing about threads.
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> from(LifecycleOwner owner) {
        return bindUntilDestroy(owner);
    }

    public static <T> LifecycleConverter<T> from(ScopeProvider scope) {
        return new LifecycleConverter<>(scope);
    }
}
