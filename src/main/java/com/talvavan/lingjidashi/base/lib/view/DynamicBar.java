package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar that pages fill with buttons at run time (the live room's bottom bar): an
 * optional wide view first, then square icon buttons. It is a RelativeLayout, since pages size
 * their items with RelativeLayout params: the items sit in one row, in the order they were added,
 * against the bar's end, each centred vertically.
 */
public class DynamicBar extends RelativeLayout {
    private final int itemSize;
    private final int itemMargin;
    private final List<View> items = new ArrayList<>();

    public DynamicBar(Context context) {
        this(context, null);
    }

    public DynamicBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        itemSize = (int) (36 * density);
        itemMargin = (int) (5 * density);
        initBar();
    }

    /** Empties the bar. */
    public void initBar() {
        items.clear();
        removeAllViews();
    }

    public void reset() {
        initBar();
    }

    /**
     * Removes the icon buttons and keeps the other views (such as the message input).
     */
    public void clearViews() {
        for (View item : new ArrayList<>(items)) {
            if (item instanceof ImageView) {
                items.remove(item);
                removeView(item);
            }
        }
        arrangeItems();
    }

    /** Lets the bar take the whole width of its parent. */
    public void fullScreen() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
    }

    public Context getBarContext() {
        return getContext();
    }

    public ViewGroup getContainer() {
        return this;
    }

    /** Width one icon button takes in the bar, margins included. */
    public int getImageBtnWidth() {
        return itemSize + itemMargin * 2;
    }

    /** Number of icon buttons in the bar. */
    public int getRightViewCount() {
        int count = 0;
        for (View item : items) {
            if (item instanceof ImageView) {
                count++;
            }
        }
        return count;
    }

    /** Layout params of an icon button. */
    public LayoutParams createItemLayoutParams() {
        LayoutParams lp = new LayoutParams(itemSize, itemSize);
        lp.leftMargin = itemMargin;
        lp.rightMargin = itemMargin;
        return lp;
    }

    public LayoutParams getItemLayoutParams() {
        return createItemLayoutParams();
    }

    // ---- icon buttons from a drawable ----

    public ImageButton addImageButton(@DrawableRes int iconRes, @IdRes int id) {
        ImageButton imageView = new ImageButton(getContext());
        imageView.setImageResource(iconRes);
        imageView.setBackground(null);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addItemView(imageView, id, createItemLayoutParams());
        return imageView;
    }

    public ImageButton addButton(@DrawableRes int iconRes, @IdRes int id) {
        return addImageButton(iconRes, id);
    }

    public ImageButton addBarButton(@DrawableRes int iconRes, @IdRes int id) {
        return addImageButton(iconRes, id);
    }

    public ImageView addImageItem(@DrawableRes int iconRes, @IdRes int id) {
        return addImageButton(iconRes, id);
    }

    public ImageView addImageBtn(@DrawableRes int iconRes, @IdRes int id) {
        return addImageButton(iconRes, id);
    }

    public ImageView addIconButton(@DrawableRes int iconRes, @IdRes int id) {
        return addImageButton(iconRes, id);
    }

    /**
     * Adds a button made by the page, sized like the other icon buttons.
     */
    public ImageButton addExtraView(ImageButton button, @IdRes int id) {
        return addItemView(button, id, createItemLayoutParams());
    }

    // ---- views made by the page ----

    public <V extends View> V addItemView(V view, @IdRes int id) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return addItemView(view, id, lp != null ? lp : createItemLayoutParams());
    }

    public <V extends View> V addItemView(V view, @IdRes int id, ViewGroup.LayoutParams lp) {
        return insertItem(view, id, lp, items.size());
    }

    public <V extends View> V addButton(V view, @IdRes int id) {
        return addItemView(view, id);
    }

    public <V extends View> V addIconView(V view, @IdRes int id) {
        return addItemView(view, id);
    }

    public <V extends View> V addCustomView(V view, @IdRes int id) {
        return addItemView(view, id);
    }

    public <V extends View> V bindView(V view, @IdRes int id) {
        return addItemView(view, id);
    }

    /**
     * Adds the wide view of the bar (such as the message input) in front of the buttons.
     */
    public <V extends View> V addBarView(V view, @IdRes int id, ViewGroup.LayoutParams lp) {
        return insertItem(view, id, lp, 0);
    }

    private <V extends View> V insertItem(V view, @IdRes int id, ViewGroup.LayoutParams lp, int index) {
        view.setId(id);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        items.remove(view);
        items.add(Math.min(index, items.size()), view);
        addView(view, lp);
        arrangeItems();
        return view;
    }

    /**
     * Lines the items up from the end: the last one against the bar's end, each other one just
     * before the next.
     */
    private void arrangeItems() {
        View next = null;
        for (int i = items.size() - 1; i >= 0; i--) {
            View item = items.get(i);
            LayoutParams lp = (LayoutParams) item.getLayoutParams();
            lp.removeRule(ALIGN_PARENT_END);
            lp.removeRule(START_OF);
            lp.removeRule(ALIGN_PARENT_RIGHT);
            lp.removeRule(LEFT_OF);
            lp.addRule(CENTER_VERTICAL);
            if (next == null) {
                lp.addRule(ALIGN_PARENT_END);
                lp.addRule(ALIGN_PARENT_RIGHT);
            } else {
                lp.addRule(START_OF, next.getId());
                lp.addRule(LEFT_OF, next.getId());
            }
            item.setLayoutParams(lp);
            next = item;
        }
    }
}
