package com.velviria.core.share.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A dialog that slides up from the bottom with the subclass's layout. The layout is set and
 * initView runs in the constructor, so the views exist as soon as the dialog is made.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Clicks of the views the subclass registered with this dialog (registerClick).
     */
    protected abstract void onClick(View v);

    protected void registerClick(View view) {
        if (view != null) {
            view.setOnClickListener(this::onClick);
        }
    }
}
