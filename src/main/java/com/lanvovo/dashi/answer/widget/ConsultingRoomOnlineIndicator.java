package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.answer.R;

/**
 * 咨询室标题栏中间的视图：对方在线状态圆点 + 标题
 */
public class ConsultingRoomOnlineIndicator extends LinearLayout {
    private ImageView statusDot;
    private TextView titleView;

    public ConsultingRoomOnlineIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ConsultingRoomOnlineIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        statusDot = new ImageView(context);
        statusDot.setVisibility(GONE);
        addView(statusDot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
        addView(titleView, titleParams);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnlineStatus() {
        statusDot.setImageResource(R.drawable.answer_ask_online_status_dot);
        statusDot.setVisibility(VISIBLE);
    }

    public void setOfflineStatus() {
        statusDot.setImageResource(R.drawable.answer_ask_offline_status_dot);
        statusDot.setVisibility(VISIBLE);
    }

    public void setPersonOnline(boolean online) {
        if (online) {
            setOnlineStatus();
        } else {
            setOfflineStatus();
        }
    }
}
