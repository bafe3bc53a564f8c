/*
 * Builds a ViewModelProvider scoped to an activity or a fragment. The runtime type of the given
 * lifecycle owner decides which ViewModelProviders.of overload is called. Both one-argument
 * methods end in the two-argument one with a null factory.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ViewModelHelper {
    public static ViewModelProvider getViewModelProvider(@NonNull LifecycleOwner lifecycleOwner) {
        return getViewModelProvider(lifecycleOwner, null);
    }

    /**
     * A null factory is passed straight to ViewModelProviders.of, which then uses its default
     * factory.
     */
    public static ViewModelProvider getViewModelProvider(@NonNull LifecycleOwner lifecycleOwner, @Nullable ViewModelProvider.Factory factory) {
        ViewModelProvider viewModelProvider = null;
        // FragmentActivity is tested first. Any other LifecycleOwner matches neither branch and
        // leaves the provider null.
        if (lifecycleOwner instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) lifecycleOwner;
            viewModelProvider = ViewModelProviders.of(activity, factory);
        } else if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            viewModelProvider = ViewModelProviders.of(fragment, factory);
        }
        // An unsupported owner becomes an IllegalArgumentException, so this method never returns
        // null.
        if (viewModelProvider == null) {
            throw new IllegalArgumentException("setupViewModel lifecycleOwner 必须是FragmentActivity或Fragment");
        }
        return viewModelProvider;
    }

    /**
     * Same as the one-argument getViewModelProvider, so it also uses the default factory.
     */
    public static ViewModelProvider getProvider(@NonNull LifecycleOwner lifecycleOwner) {
        return getViewModelProvider(lifecycleOwner);
    }
}
