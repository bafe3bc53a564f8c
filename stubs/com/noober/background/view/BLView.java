// Stand-in for BackgroundLibrary's BLView (com.noober.background:core, not served by Maven): a
// View that draws the background its bl_* layout attributes describe.
package com.noober.background.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import android.view.View;

import com.noober.background.drawable.DrawableCreator;

public class BLView extends View {

    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackground(context, attrs);
    }

    private void applyBackground(Context context, AttributeSet attrs) {
        Drawable background = DrawableCreator.fromAttributes(context, attrs);
        if (background != null) {
            setBackground(background);
        }
    }
}
