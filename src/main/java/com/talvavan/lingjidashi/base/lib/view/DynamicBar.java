package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * A horizontal bar that pages fill with buttons at run time (the live room's bottom bar): an
 * optional wide view first, then square icon buttons.
 */
public class DynamicBar extends LinearLayout {
    private final int itemSize;
    private final int itemMargin;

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

    /** Empties the bar and sets it up as a centred horizontal row. */
    public void initBar() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    public void reset() {
        initBar();
    }

    public void clearViews() {
        removeAllViews();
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
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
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

    public ImageView addImageButton(@DrawableRes int iconRes, @IdRes int id) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(iconRes);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addItemView(imageView, id, createItemLayoutParams());
        return imageView;
    }

    public ImageView addButton(@DrawableRes int iconRes, @IdRes int id) {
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

    // ---- views made by the page ----

    public <V extends View> V addItemView(V view, @IdRes int id) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return addItemView(view, id, lp != null ? lp : createItemLayoutParams());
    }

    public <V extends View> V addItemView(V view, @IdRes int id, ViewGroup.LayoutParams lp) {
        view.setId(id);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, lp);
        return view;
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
        view.setId(id);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, 0, lp);
        return view;
    }
}
