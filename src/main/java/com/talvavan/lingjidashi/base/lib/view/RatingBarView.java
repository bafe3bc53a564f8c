package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;

/**
 * A row of stars the user taps to give a score from 1 to the number of stars.
 */
public class RatingBarView extends LinearLayout {

    public interface OnRatingListener {
        void onRating(RatingBarView view, int rating);
    }

    private int starTotal = 5;
    private int rating;
    private OnRatingListener listener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        buildStars();
    }

    /** Sets how many stars the row has. */
    public void setStarCount(int count) {
        starTotal = Math.max(1, count);
        rating = Math.min(rating, starTotal);
        buildStars();
    }

    /** The score chosen so far, 0 before any tap. */
    public float getStarCount() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(rating, starTotal));
        showRating();
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.listener = listener;
    }

    private void buildStars() {
        removeAllViews();
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < starTotal; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            final int score = i + 1;
            star.setOnClickListener(v -> {
                setRating(score);
                if (listener != null) {
                    listener.onRating(this, score);
                }
            });
            addView(star, lp);
        }
        showRating();
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? R.drawable.base_ui_star_on : R.drawable.base_ui_star_off);
        }
    }
}
