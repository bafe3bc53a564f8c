package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * A row of LingJiRadioButtons of which one is checked; a tap checks the button unless the
 * prepare listener holds it back.
 */
public class LingJiRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LingJiRadioGroup group, LingJiRadioButton currentRadio, LingJiRadioButton lastRadio);
    }

    /** Asked before a tap checks a button; true keeps the check from happening. */
    public interface OnPrepareCheckListener {
        boolean onPrepareCheck(LingJiRadioGroup group, LingJiRadioButton button);
    }

    private OnCheckedChangeListener checkedChangeListener;
    private OnPrepareCheckListener prepareCheckListener;
    private LingJiRadioButton checkedButton;

    public LingJiRadioGroup(Context context) {
        this(context, null);
    }

    public LingJiRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setOnPrepareCheckListener(OnPrepareCheckListener listener) {
        this.prepareCheckListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof LingJiRadioButton) {
            final LingJiRadioButton button = (LingJiRadioButton) child;
            button.setOnClickListener(v -> {
                if (prepareCheckListener != null && prepareCheckListener.onPrepareCheck(this, button)) {
                    return;
                }
                check(button);
            });
            if (button.isChecked()) {
                checkedButton = button;
            }
        }
    }

    /** Checks the button with this id (and tells the listener). */
    public void setCheckButton(@IdRes int id) {
        View view = findViewById(id);
        if (view instanceof LingJiRadioButton) {
            check((LingJiRadioButton) view);
        }
    }

    public LingJiRadioButton getCheckedButton() {
        return checkedButton;
    }

    private void check(LingJiRadioButton button) {
        LingJiRadioButton last = checkedButton;
        if (last != null && last != button) {
            last.setChecked(false);
        }
        button.setChecked(true);
        checkedButton = button;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, button, last);
        }
    }
}
