package com.lanvovo.dashi.live.room.widget.danmu.reward;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows how many of a gift were sent ("x3"); with animate it pops once when the amount changes.
 */
public class RewardAmountView extends AppCompatTextView {

    private int amount;

    public RewardAmountView(Context context) {
        super(context);
    }

    public RewardAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(int amount, boolean animate) {
        this.amount = amount;
        setText("x" + amount);
        if (animate) {
            setScaleX(1.5f);
            setScaleY(1.5f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    public int getAmount() {
        return amount;
    }
}
