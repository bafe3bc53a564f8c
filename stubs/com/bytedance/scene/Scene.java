// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): a page that lives in an
// activity without being a Fragment: it makes its view in onCreateView, is told onViewCreated and
// onActivityCreated, and knows its activity, arguments and the NavigationScene that pushed it.
package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class Scene implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    Activity activity;
    NavigationScene navigationScene;
    private View view;
    private Bundle arguments;
    private Context sceneContext;
    private int themeId;

    @NonNull
    public abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState);

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    public void onResume() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void onDestroyView() {
    }

    /** Makes the view and tells the scene, as its NavigationScene shows it. */
    final View create(ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(requireSceneContext());
        view = onCreateView(inflater, container, savedInstanceState);
        onViewCreated(view, savedInstanceState);
        onActivityCreated(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return view;
    }

    final void destroy() {
        onDestroyView();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        view = null;
    }

    @Nullable
    public Activity getActivity() {
        return activity;
    }

    @NonNull
    public final Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Scene " + this + " not attached to an activity.");
        }
        return activity;
    }

    @Nullable
    public final View getView() {
        return view;
    }

    @NonNull
    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Scene " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    @Nullable
    public final Bundle getArguments() {
        return arguments;
    }

    @NonNull
    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Scene " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public void setArguments(@Nullable Bundle arguments) {
        this.arguments = arguments;
    }

    public void setTheme(int resid) {
        themeId = resid;
        sceneContext = null;
    }

    @Nullable
    public final Context getSceneContext() {
        if (sceneContext == null && activity != null) {
            sceneContext = themeId != 0 ? new ContextThemeWrapper(activity, themeId) : activity;
        }
        return sceneContext;
    }

    @NonNull
    public final Context requireSceneContext() {
        Context context = getSceneContext();
        if (context == null) {
            throw new IllegalStateException("Scene " + this + " not attached to an activity.");
        }
        return context;
    }

    @NonNull
    public final Resources getResources() {
        return requireActivity().getResources();
    }

    @NonNull
    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    @Nullable
    public final NavigationScene getNavigationScene() {
        return navigationScene;
    }

    @NonNull
    public final NavigationScene requireNavigationScene() {
        if (navigationScene == null) {
            throw new IllegalStateException("Scene " + this + " is not a child of NavigationScene.");
        }
        return navigationScene;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(int id) {
        return view == null ? null : (T) view.findViewById(id);
    }
}
