package com.lanvovo.dashi.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 输入框外层容器：设置了拦截监听时，点到输入框的触摸被拦下交给监听（如游客点输入框时去登录、禁言时提示）
 */
public class InputInterceptContainer extends FrameLayout {

    private InterceptListener interceptListener;

    public InputInterceptContainer(@NonNull Context context) {
        super(context);
    }

    public InputInterceptContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputInterceptContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptListener(InterceptListener listener) {
        this.interceptListener = listener;
    }

    public InterceptListener getInterceptListener() {
        return interceptListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptListener != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptListener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                interceptListener.onIntercept();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 输入被拦下时回调
     */
    public interface InterceptListener {
        void onIntercept();
    }

    public interface InputInterceptor extends InterceptListener {
    }

    public interface OnInterceptListener extends InterceptListener {
    }
}
