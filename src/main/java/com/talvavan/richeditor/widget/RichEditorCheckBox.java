package com.talvavan.richeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A style toggle of the editor's tool window. A tap flips it and tells the listener; setChecked
 * (the style at the cursor) changes the look only.
 */
public class RichEditorCheckBox extends AppCompatTextView {

    private boolean checked;
    private OnCheckChangeListener listener;

    public RichEditorCheckBox(Context context) {
        this(context, null);
    }

    public RichEditorCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
                if (listener != null) {
                    listener.onCheckChange(checked);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckChangeListener {
        void onCheckChange(boolean checked);
    }
}
