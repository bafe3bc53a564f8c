package com.talvavan.lingjidashi.base.lib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvavan.lingjidashi.base.R;

/**
 * An in-app notice that drops in at the top of the current page: an avatar and a message. A tap
 * runs the given listener and closes it; otherwise it leaves after a few seconds.
 */
public class BaseAppNotifyView extends LinearLayout {
    private static final long SHOW_MILLIS = 4000L;

    private final ImageView avatarView;
    private final TextView messageView;

    public BaseAppNotifyView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xF2FFFFFF);
        bg.setCornerRadius(10 * density);
        setBackground(bg);
        setElevation(6 * density);

        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) (40 * density);
        addView(avatarView, new LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextColor(0xFF333333);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setMaxLines(2);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lp.leftMargin = padding;
        addView(messageView, lp);
    }

    /**
     * Shows the notice on the activity; listener may be null.
     */
    public static BaseAppNotifyView show(Activity activity, CharSequence message, String avatarUrl, View.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return null;
        }
        final FrameLayout parent = (FrameLayout) content;
        final BaseAppNotifyView view = new BaseAppNotifyView(activity);
        view.messageView.setText(message);
        if (TextUtils.isEmpty(avatarUrl)) {
            view.avatarView.setImageResource(R.drawable.base_avatar_round);
        } else {
            Glide.with(activity).load(avatarUrl).placeholder(R.drawable.base_avatar_round).into(view.avatarView);
        }
        view.setOnClickListener(v -> {
            parent.removeView(view);
            if (listener != null) {
                listener.onClick(v);
            }
        });
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        int margin = (int) (12 * density);
        lp.setMargins(margin, margin + statusBarHeight(activity), margin, 0);
        parent.addView(view, lp);
        view.postDelayed(() -> parent.removeView(view), SHOW_MILLIS);
        return view;
    }

    public static BaseAppNotifyView showNotify(Activity activity, CharSequence message, String avatarUrl, View.OnClickListener listener) {
        return show(activity, message, avatarUrl, listener);
    }

    private static int statusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
