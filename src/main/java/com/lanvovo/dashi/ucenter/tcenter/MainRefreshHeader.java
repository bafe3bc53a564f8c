/*
 * Pull-to-refresh header that keeps the base header and only changes its container background
 * colour. It sets the colour after the base constructor has built the container.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;

/**
 * <p>
 * Description: 下拉刷新头部，容器背景设置为底色 base_footer_color
 * </p>
 */

public class MainRefreshHeader extends LRefreshHeader {
    public MainRefreshHeader(Context context) {
        super(context);
        getContainer().setBackgroundColor(ContextCompat.getColor(context, R.color.base_footer_color));
    }
}
