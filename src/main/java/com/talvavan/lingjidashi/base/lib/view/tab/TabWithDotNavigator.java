package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.tab.home.TabTitleViewHome;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A Navigator whose titles carry the unread mark of their TabItemWithDotModel.
 */
public class TabWithDotNavigator extends Navigator {

    public TabWithDotNavigator(Context context) {
        super(context);
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index, TabItemModel item) {
        DotTitleView view = new DotTitleView(context);
        view.title.setText(item.getTitle());
        if (item instanceof TabItemWithDotModel) {
            view.bindDot((TabItemWithDotModel) item);
        }
        return view;
    }

    /** A title with the mark at its top right. */
    static class DotTitleView extends FrameLayout implements IPagerTitleView {
        final TabTitleViewHome title;
        final TextView dot;

        DotTitleView(Context context) {
            super(context);
            title = new TabTitleViewHome(context, R.color.base_ui_text_hint, R.color.base_ui_text_main);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            dot = new TextView(context);
            dot.setTextColor(0xFFFFFFFF);
            dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            dot.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(ContextCompat.getColor(context, R.color.base_ui_accent));
            dot.setBackground(bg);
            int margin = (int) (6 * context.getResources().getDisplayMetrics().density);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            lp.topMargin = margin;
            addView(dot, lp);
            dot.setVisibility(GONE);
        }

        void bindDot(TabItemWithDotModel item) {
            float density = getResources().getDisplayMetrics().density;
            boolean withContent = item.getDotStyle() == DotStyle.WITH_CONTENT_DOT;
            int size = (int) ((withContent ? 14 : 6) * density);
            dot.setMinWidth(size);
            dot.setMinHeight(size);
            dot.setText(withContent ? item.getDotNum() : "");
            dot.setVisibility(item.isDotVisible() ? VISIBLE : GONE);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            title.onSelected(index, totalCount);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            title.onDeselected(index, totalCount);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }
    }
}
