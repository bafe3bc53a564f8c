// Stand-in for XPopup's AttachListPopupView (com.lxj:xpopup, not served by Maven): a list of texts
// hanging from the Builder's atView; tapping one tells the OnSelectListener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        return ListContent.build(this, null, data, iconIds, listener);
    }
}
