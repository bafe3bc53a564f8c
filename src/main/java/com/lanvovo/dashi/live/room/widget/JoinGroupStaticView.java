package com.lanvovo.dashi.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanvovo.dashi.live.R;

/**
 * The fans-group badge in the room's info area, built from live_fans_group_join_static_view.
 */
public class JoinGroupStaticView extends FrameLayout {

    public JoinGroupStaticView(Context context) {
        this(context, null);
    }

    public JoinGroupStaticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.live_fans_group_join_static_view, this, true);
    }
}
