package com.talvavan.lingjidashi.base.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.talvavan.lingjidashi.base.R;

/**
 * The title bar of the pages: a back button on the left (it closes the activity until a caller
 * sets its own listener), a title and optional subtitle in the middle, and the items the page
 * adds on the right.
 */
public class TopBar extends FrameLayout {

    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final LinearLayout centerLayout;
    private final ImageView backView;
    private final TextView titleView;
    private final TextView subTitleView;
    private final int itemSize;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemSize = dp(44);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(itemSize);

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        backView = new ImageView(context);
        backView.setId(R.id.topbar_item_left_back);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setImageResource(R.drawable.base_ui_topbar_back);
        backView.setOnClickListener(v -> {
            Activity activity = findActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        leftLayout.addView(backView, new LinearLayout.LayoutParams(itemSize, itemSize));

        centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(centerLayout, centerParams);

        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        centerLayout.addView(titleView);

        subTitleView = new TextView(context);
        subTitleView.setTextColor(0xFF999999);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleView.setVisibility(GONE);
        centerLayout.addView(subTitleView);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Activity findActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    // ---- title ----

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setSubTitle(@StringRes int resId) {
        subTitleView.setText(resId);
        subTitleView.setVisibility(VISIBLE);
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(subTitle == null || subTitle.length() == 0 ? GONE : VISIBLE);
    }

    public void setTitleGravity(int gravity) {
        LayoutParams lp = (LayoutParams) centerLayout.getLayoutParams();
        lp.gravity = gravity | Gravity.CENTER_VERTICAL;
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START
                || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            lp.leftMargin = itemSize;
        }
        centerLayout.setLayoutParams(lp);
    }

    /**
     * Puts a view in place of the title.
     */
    public void setCenterView(View view) {
        centerLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        centerLayout.addView(view);
    }

    // ---- left side ----

    public View getLeftView() {
        return backView;
    }

    public View getBackView() {
        return backView;
    }

    public ImageView getBackButton() {
        return backView;
    }

    /**
     * Shows another icon on the back button and returns the button.
     */
    public ImageView getLeftIconView(@DrawableRes int iconRes) {
        backView.setImageResource(iconRes);
        return backView;
    }

    /**
     * The left item with this id, with the given icon; made when missing.
     */
    public View getItemView(@DrawableRes int iconRes, @IdRes int id) {
        if (id == R.id.topbar_item_left_back) {
            return getLeftIconView(iconRes);
        }
        View view = findViewById(id);
        if (view == null) {
            view = createImageItem(iconRes, id);
            leftLayout.addView(view);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(iconRes);
        }
        return view;
    }

    public View addLeftView(View view, @IdRes int id) {
        view.setId(id);
        leftLayout.addView(view);
        return view;
    }

    // ---- right side ----

    private ImageView createImageItem(@DrawableRes int iconRes, @IdRes int id) {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(id);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(iconRes);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        return imageView;
    }

    private TextView createTextItem(@StringRes int textRes, @IdRes int id) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setGravity(Gravity.CENTER);
        textView.setText(textRes);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(12);
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    public ImageView addRightImage(@DrawableRes int iconRes, @IdRes int id) {
        ImageView view = createImageItem(iconRes, id);
        rightLayout.addView(view);
        return view;
    }

    public ImageView addRightIcon(@DrawableRes int iconRes, @IdRes int id) {
        return addRightImage(iconRes, id);
    }

    public View addRightView(@DrawableRes int iconRes, @IdRes int id) {
        return addRightImage(iconRes, id);
    }

    public View addRightView(View view, @IdRes int id) {
        view.setId(id);
        rightLayout.addView(view);
        return view;
    }

    /**
     * The right item with this id, with the given icon; made when missing.
     */
    public ImageView getIconView(@DrawableRes int iconRes, @IdRes int id) {
        View view = rightLayout.findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(iconRes);
            return (ImageView) view;
        }
        // each icon sits in a cell of its own, so its caller sizes it with RelativeLayout params
        ImageView icon = createImageItem(iconRes, id);
        RelativeLayout cell = new RelativeLayout(getContext());
        cell.addView(icon, new RelativeLayout.LayoutParams(itemSize, itemSize));
        rightLayout.addView(cell);
        return icon;
    }

    public TextView addRightText(@StringRes int textRes, @IdRes int id) {
        TextView view = createTextItem(textRes, id);
        rightLayout.addView(view);
        return view;
    }

    public TextView addRightTextItem(@StringRes int textRes, @IdRes int id) {
        return addRightText(textRes, id);
    }

    /**
     * A button with a text (string resource) or a background (drawable resource).
     */
    public Button addRightButton(int res, @IdRes int id) {
        Button button = new Button(getContext());
        button.setId(id);
        String type = getResources().getResourceTypeName(res);
        if ("string".equals(type)) {
            button.setText(res);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            button.setBackgroundResource(res);
            button.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        }
        rightLayout.addView(button);
        return button;
    }

    public View addCustomView(View view, @IdRes int id) {
        return addRightView(view, id);
    }

    /**
     * The right side, which holds the items the page adds there.
     */
    public View getRightView() {
        return rightLayout;
    }

    public View getRightViewById(@IdRes int id) {
        return rightLayout.findViewById(id);
    }

    /**
     * The right item with this id, with the given icon; made when missing (as getIconView).
     */
    public ImageView getRightViewById(@DrawableRes int iconRes, @IdRes int id) {
        return getIconView(iconRes, id);
    }
}
