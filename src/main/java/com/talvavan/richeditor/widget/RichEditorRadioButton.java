package com.talvavan.richeditor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One choice of a {@link RichEditorRadioGroup}; the group checks it when it is tapped.
 */
public class RichEditorRadioButton extends AppCompatTextView {

    private boolean checked;

    public RichEditorRadioButton(Context context) {
        this(context, null);
    }

    public RichEditorRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }
}
