package com.talvavan.richeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A row of {@link RichEditorRadioButton}s of which one is checked at a time. Tapping a button
 * checks it and tells the listener the new and the formerly checked button.
 */
public class RichEditorRadioGroup extends LinearLayout {

    private RichEditorRadioButton checkedButton;
    private OnCheckedChangeListener listener;

    public RichEditorRadioGroup(Context context) {
        this(context, null);
    }

    public RichEditorRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RichEditorRadioButton) {
            final RichEditorRadioButton button = (RichEditorRadioButton) child;
            if (button.isChecked()) {
                checkedButton = button;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(button);
                }
            });
        }
    }

    private void check(RichEditorRadioButton button) {
        RichEditorRadioButton previous = checkedButton;
        if (previous != null && previous != button) {
            previous.setChecked(false);
        }
        button.setChecked(true);
        checkedButton = button;
        if (listener != null) {
            listener.onCheckedChanged(this, button, previous);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RichEditorRadioGroup group, @Nullable RichEditorRadioButton checkedButton, @Nullable RichEditorRadioButton previousButton);
    }
}
