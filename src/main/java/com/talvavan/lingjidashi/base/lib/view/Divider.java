package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.R;

/**
 * A divider line; it takes the list divider colour unless the layout gives it a background.
 */
public class Divider extends View {

    public Divider(Context context) {
        this(context, null);
    }

    public Divider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_list_divider));
        }
    }
}
