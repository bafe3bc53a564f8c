package com.lanvovo.dashi.ucenter.tcenter.listener;

import android.view.View;

/**
 * 点击处理: 子类实现 onClick
 */
public abstract class ClickHandler implements View.OnClickListener {

    @Override
    public abstract void onClick(View v);
}
