// Stand-in for XPopup's BasePopupView (com.lxj:xpopup, not served by Maven): a popup is a view that
// fills a full-screen Dialog over the activity. On its first show() it builds its content (the
// subclass's getImplLayoutId() layout, placed by CenterPopupView/BottomPopupView/AttachPopupView)
// and calls onCreate(); then onShow(). dismiss() closes the dialog and calls onDismiss(). Touching
// outside the content and pressing back dismiss it unless the Builder turned that off. As in XPopup
// 2.x, the popup is a LifecycleOwner: created when built, resumed while it shows, destroyed when
// dismissed (a later show starts a new lifecycle).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    /** The dialog the popup is shown in while it shows; dismissing it dismisses the popup. */
    public Dialog dialog;
    private boolean created;
    private boolean showing;
    /** the box the content sits in; touches outside it count as outside the popup */
    protected FrameLayout contentContainer;

    private LifecycleRegistry lifecycleRegistry;

    public BasePopupView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

    private void moveLifecycle(Lifecycle.Event event) {
        getLifecycle();
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    /** The layout of the popup's content; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit beyond the popup type's own. */
    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Called once, after the content is built and before the popup is first shown. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    private View implView;

    /** The view inflated from getImplLayoutId (null before the popup is built). */
    public View getPopupImplView() {
        return implView;
    }

    /** The content view: the impl layout, or a view a built-in popup makes in code. */
    protected View createImplView(ViewGroup container) {
        int layout = getImplLayoutId();
        return layout == 0 ? null : LayoutInflater.from(getContext()).inflate(layout, container, false);
    }

    /** Places the content container in this full-screen view; each popup type decides where. */
    protected abstract void placeContent(FrameLayout container, View impl);

    private void build() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        removeAllViews();
        contentContainer = new MaxSizeFrameLayout(getContext(), this);
        View impl = createImplView(contentContainer);
        implView = impl;
        if (impl != null) {
            ViewGroup.LayoutParams lp = impl.getLayoutParams();
            contentContainer.addView(impl, lp != null ? new LayoutParams(lp.width, lp.height)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        placeContent(contentContainer, impl);
        moveLifecycle(Lifecycle.Event.ON_CREATE);
        setBackgroundColor(popupInfo.hasShadowBg != null && popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        onCreate();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onCreated(this);
        }
        created = true;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            build();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void dismiss() {
                if (showing) {
                    BasePopupView.this.dismiss();
                } else {
                    super.dismiss();
                }
            }
        };
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
            if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
                return true;
            }
            if (popupInfo.isDismissOnBackPressed == null || popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        });
        showing = true;
        dialog.show();
        moveLifecycle(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput != null && popupInfo.autoOpenSoftInput) {
            EditText input = firstEditText(this);
            if (input != null) {
                input.requestFocus();
                KeyboardUtils.showSoftInput(input);
            }
        }
        return this;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        KeyboardUtils.hideSoftInput(this);
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            shown.dismiss();
        }
        onDismiss();
        moveLifecycle(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            created = false;
        }
    }

    public void dismissWith(Runnable afterDismiss) {
        dismiss();
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, Math.max(0, delay));
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && contentContainer != null) {
            Rect rect = new Rect();
            contentContainer.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())
                    && (popupInfo.isDismissOnTouchOutside == null || popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    /** The content box, held within the popup's max and fixed sizes. */
    private static final class MaxSizeFrameLayout extends FrameLayout {
        private final BasePopupView popup;

        MaxSizeFrameLayout(Context context, BasePopupView popup) {
            super(context);
            this.popup = popup;
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int fixedW = popup.getPopupWidth();
            int fixedH = popup.getPopupHeight();
            int maxW = popup.getMaxWidth();
            int maxH = popup.getMaxHeight();
            if (fixedW > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedW, MeasureSpec.EXACTLY);
            } else if (maxW > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(maxW, sizeOr(widthMeasureSpec, maxW)), MeasureSpec.AT_MOST);
            }
            if (fixedH > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedH, MeasureSpec.EXACTLY);
            } else if (maxH > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(maxH, sizeOr(heightMeasureSpec, maxH)), MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private static int sizeOr(int spec, int fallback) {
            return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(spec);
        }
    }
}
