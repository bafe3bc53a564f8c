package com.lanvovo.dashi.live.room.widget.danmu.shopcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop-cart pop of questions to ask: shows the questions in turn (one every 3 seconds) for the
 * given number of seconds; a tap on the question or on "go ask" hands the question on show to the
 * listener.
 */
public class ShopCartQuestionLayout extends ShopCartPopLayout {

    private static final long SWITCH_INTERVAL = 3000L;

    public interface OnQuestionClickListener {
        void onQuestionClick(String question);
    }

    private final List<String> questions = new ArrayList<>();
    private int index;
    private OnQuestionClickListener listener;
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            if (questions.size() > 1) {
                index = (index + 1) % questions.size();
                showCurrent();
                postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public ShopCartQuestionLayout(@NonNull Context context) {
        super(context);
    }

    public ShopCartQuestionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View.OnClickListener click = v -> {
            if (listener != null && !questions.isEmpty()) {
                listener.onQuestionClick(questions.get(index));
            }
        };
        View question = findViewById(R.id.shopcart_pop_question);
        View goAsk = findViewById(R.id.shopcart_pop_go_ask);
        if (question != null) {
            question.setOnClickListener(click);
        }
        if (goAsk != null) {
            goAsk.setOnClickListener(click);
        }
    }

    public void showQuestions(int duration, LifecycleOwner owner, List<String> questions, OnQuestionClickListener listener) {
        this.listener = listener;
        this.questions.clear();
        if (questions != null) {
            this.questions.addAll(questions);
        }
        index = 0;
        showCurrent();
        removeCallbacks(switchRunnable);
        postDelayed(switchRunnable, SWITCH_INTERVAL);
        show(duration, owner);
    }

    private void showCurrent() {
        TextView questionText = findViewById(R.id.shopcart_pop_question);
        if (questionText != null && !questions.isEmpty()) {
            questionText.setText(questions.get(index));
        }
    }

    @Override
    public void hide() {
        removeCallbacks(switchRunnable);
        super.hide();
    }
}
