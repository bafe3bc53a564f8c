package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Badge with the number of unread chat messages; hidden while there are none, "99+" above 99.
 */
public class ChatUnreadView extends AppCompatTextView {

    public ChatUnreadView(Context context) {
        this(context, null);
    }

    public ChatUnreadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setUnread(0);
    }

    public void setUnread(int count) {
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(View.VISIBLE);
    }
}
