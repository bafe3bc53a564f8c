package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ImageView of the app's layouts that images (avatars, covers) are loaded into.
 */
public class LImageView extends AppCompatImageView {

    public LImageView(Context context) {
        super(context);
    }

    public LImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
