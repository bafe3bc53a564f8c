package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * One tab of a LingJiRadioGroup: a container (its content comes from the layout) that can be
 * checked; the checked state reaches its children as the selected/checked drawable state.
 */
public class LingJiRadioButton extends FrameLayout implements Checkable {

    public interface OnCheckedStatusChangeListener {
        void onCheckedStatusChanged(LingJiRadioButton radioButton, boolean isChecked);
    }

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;
    private OnCheckedStatusChangeListener listener;

    public LingJiRadioButton(Context context) {
        this(context, null);
    }

    public LingJiRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnCheckedStatusChangeListener(OnCheckedStatusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        setSelected(checked);
        refreshDrawableState();
        if (listener != null) {
            listener.onCheckedStatusChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
