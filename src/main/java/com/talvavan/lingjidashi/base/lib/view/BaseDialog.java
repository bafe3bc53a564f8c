package com.talvavan.lingjidashi.base.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the app's dialogs: inflates getLayoutId() on a transparent window, hands the view to
 * onBindView, sizes the window from the screen size, and closes itself when the lifecycle owner
 * is destroyed.
 */
public abstract class BaseDialog extends Dialog implements LifecycleEventObserver {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final LifecycleOwner lifecycleOwner;
    private View contentView;

    public BaseDialog(@NonNull Context context) {
        this(context, context instanceof LifecycleOwner ? (LifecycleOwner) context : null);
    }

    public BaseDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @LayoutRes
    protected int getLayoutId() {
        return getImplLayoutId();
    }

    @LayoutRes
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once the content view is inflated and set.
     */
    protected void onBindView(@NonNull View view) {
    }

    public View getContentView() {
        return contentView;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * The activity the dialog was created with, or null when the context leads to none.
     */
    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null, false);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int[] size = getLayoutSize(dm.widthPixels, dm.heightPixels);
            if (size != null && size.length >= 2) {
                window.setLayout(size[0], size[1]);
            }
        }
        onBindView(contentView);
    }

    /**
     * Window size {width, height} for the given screen size. Subclasses override this or one of
     * the hooks it falls back on; by default the window wraps its content.
     */
    protected int[] getLayoutSize(int width, int height) {
        return computeSize(width, height);
    }

    protected int[] computeSize(int width, int height) {
        return getPopupSize(width, height);
    }

    protected int[] getPopupSize(int width, int height) {
        return getDialogSize(width, height);
    }

    protected int[] getDialogSize(int width, int height) {
        return getSize(width, height);
    }

    protected int[] getSize(int width, int height) {
        return calcSize(width, height);
    }

    protected int[] calcSize(int width, int height) {
        return calculateMaxSize(width, height);
    }

    protected int[] calculateMaxSize(int width, int height) {
        return getWindowSize(width, height);
    }

    protected int[] getWindowSize(int width, int height) {
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
