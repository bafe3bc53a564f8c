// Stand-in for ByteDance Scene (com.bytedance.scene:scene, not served by Maven): a scene with a tool bar, a
// status-bar and a navigation-bar strip around the content that onCreateContentView makes.
package com.bytedance.scene.ui.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bytedance.scene.Scene;

public abstract class AppCompatScene extends Scene {
    private Toolbar toolbar;
    private View statusBar;
    private View navigationBar;
    private boolean swipeEnabled;

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        statusBar = new View(inflater.getContext());
        int statusId = inflater.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = statusId > 0 ? inflater.getContext().getResources().getDimensionPixelSize(statusId) : 0;
        root.addView(statusBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        toolbar = new Toolbar(inflater.getContext());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(inflater.getContext());
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        navigationBar = new View(inflater.getContext());
        root.addView(navigationBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        View contentView = onCreateContentView(inflater, content, savedInstanceState);
        if (contentView != null) {
            content.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    @Nullable
    protected abstract View onCreateContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> requireNavigationScene().pop());
    }

    public void setTitle(@Nullable CharSequence title) {
        toolbar.setTitle(title);
    }

    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    @Nullable
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarVisible(boolean visible) {
        statusBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarVisible(boolean visible) {
        navigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Swiping back is not offered here; the setting is kept. */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }
}
