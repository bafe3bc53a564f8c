/*
 * A FrameLayout that stores a checked flag and sends each click through a wrapper. Every click
 * listener given to the view is wrapped, so the OnClickChatRadioButtonListener runs before any
 * ordinary listener. The checked flag starts from the crb_checked XML attribute and changes only
 * through setChecked, which reports each call to the OnCheckedStatusChangeListener.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvovo.dashi.answer.R;

/**
 * 带选中状态的按钮，点击时先回调 OnClickChatRadioButtonListener
 */

public class ChatRadioButton extends FrameLayout {

    private boolean checked = false;

    public ChatRadioButton(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public ChatRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ChatRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * With the code-only constructor attrs is null, so checked stays false, and the styled array
     * is recycled right after reading. Installing a listener also makes the view clickable, which
     * Android needs before it delivers any click.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatRadioButton);
            checked = a.getBoolean(R.styleable.ChatRadioButton_crb_checked, false);
            a.recycle();
        }
        // 设置空监听，使点击经过 OnClickWrapper
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The listener is told on every call, not only on a change: setChecked(false) on a button that
     * is already unchecked still calls it with false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyCheckedStatusChanged(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    private void notifyCheckedStatusChanged(boolean checked) {
        if (checkedStatusChangeListener != null) {
            checkedStatusChangeListener.onCheckedStatusChanged(this, checked);
        }
    }

    /**
     * Any listener, null included, is wrapped, so a later setOnClickListener(null) still leaves
     * the chat-radio listener in place.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(new OnClickWrapper(l));
    }

    public interface OnClickChatRadioButtonListener {
        void onClick(ChatRadioButton chatRadioButton);
    }

    private class OnClickWrapper implements OnClickListener {

        private OnClickListener wrappedListener;

        public OnClickWrapper(OnClickListener wrappedListener) {
            this.wrappedListener = wrappedListener;
        }

        /**
         * The chat-radio listener runs first, so a ChatRadioGroup has already updated the checked
         * states before the caller's own listener sees the click.
         */
        @Override
        public void onClick(View v) {
            OnClickChatRadioButtonListener onClickChatRadioButtonListener = getOnClickChatRadioButtonListener();
            if (onClickChatRadioButtonListener != null) {
                onClickChatRadioButtonListener.onClick(getSelf());
            }
            if (wrappedListener != null) {
                wrappedListener.onClick(v);
            }
        }
    }

    private OnClickChatRadioButtonListener clickChatRadioButtonListener;

    public void setOnClickChatRadioButtonListener(OnClickChatRadioButtonListener onClickChatRadioButtonListener) {
        clickChatRadioButtonListener = onClickChatRadioButtonListener;
    }

    public OnClickChatRadioButtonListener getOnClickChatRadioButtonListener() {
        return clickChatRadioButtonListener;
    }

    public interface OnCheckedStatusChangeListener {
        void onCheckedStatusChanged(ChatRadioButton chatRadioButton, boolean checked);
    }

    private OnCheckedStatusChangeListener checkedStatusChangeListener;

    public void setOnCheckedStatusChangeListener(OnCheckedStatusChangeListener listener) {
        checkedStatusChangeListener = listener;
    }

    public OnCheckedStatusChangeListener getOnCheckedStatusChangeListener() {
        return checkedStatusChangeListener;
    }

    /**
     * Lets the inner wrapper pass the outer button, because this inside OnClickWrapper is the
     * wrapper itself.
     */
    public ChatRadioButton getSelf() {
        return this;
    }
}
