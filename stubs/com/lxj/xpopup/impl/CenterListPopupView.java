// Stand-in for XPopup's CenterListPopupView (com.lxj:xpopup, not served by Maven): a list of texts
// in the middle of the screen; tapping one tells the OnSelectListener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        return ListContent.build(this, title, data, null, listener);
    }
}
