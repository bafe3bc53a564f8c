package com.lanvovo.dashi.home.recomm.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 列表分类标题：颜色与字号由使用者设置，选中时加粗，未选中时半透明
 */
public class ServerListTitleTitleView extends AppCompatTextView implements IPagerTitleView {

    public ServerListTitleTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT_BOLD);
        setAlpha(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT);
        setAlpha(0.7f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
