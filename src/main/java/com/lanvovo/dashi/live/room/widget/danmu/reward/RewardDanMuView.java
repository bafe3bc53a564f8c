package com.lanvovo.dashi.live.room.widget.danmu.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuViews;

/**
 * One lane item of the reward danmu: holds the reward banner that slides across the room (who
 * gave which gift) and the running count of a combo.
 */
public class RewardDanMuView extends FrameLayout {

    private TextView textView;
    private RewardAmountView amountView;

    public RewardDanMuView(Context context) {
        super(context);
    }

    public RewardDanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureViews() {
        if (textView != null) {
            return;
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        textView = DanMuViews.createPill(getContext());
        amountView = new RewardAmountView(getContext());
        amountView.setTextColor(0xFFFFD54F);
        row.addView(textView);
        row.addView(amountView);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    /**
     * Shows the reward; animate makes the count pop, as for a combo of the same gift.
     */
    public void bind(RewardDanMuModel model, boolean animate) {
        ensureViews();
        String gift = model.getDescription() != null ? model.getDescription() : "";
        textView.setText(getContext().getString(R.string.live_room_reward_danmu, model.getUserName(), gift));
        amountView.setAmount(Math.max(model.getCount(), 1), animate);
    }
}
