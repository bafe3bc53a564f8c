package com.lanvovo.dashi.live.room.widget.danmu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;

/**
 * The pill-shaped text view the danmu roads show.
 */
public final class DanMuViews {

    private DanMuViews() {
    }

    public static TextView createPill(Context context) {
        TextView view = new TextView(context);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        view.setPadding(h, v, h, v);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setSingleLine(true);
        view.setBackgroundResource(R.drawable.live_room_danmu_bg);
        return view;
    }
}
