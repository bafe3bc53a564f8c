/*
 * Shows a room notice in one text view inflated from a layout. Each constructor inflates the
 * layout and fills the text, and setNotice stores a new notice and redraws it. An empty or null
 * notice clears the text instead of being formatted into the string resource.
 */
package com.lanvovo.dashi.live.room.widget.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;

/**
 * Desc: 公告栏
 */
public class NoticeView extends FrameLayout {

    /**
     * Starts empty, so the first updateNoticeText call during construction clears the text.
     */
    private String notice = "";
    private TextView noticeText;

    public NoticeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void updateNoticeText() {
        // TextUtils.isEmpty treats null as empty, so a model with no notice leaves the view blank.
        if (TextUtils.isEmpty(notice)) {
            noticeText.setText("");
        }
        else {
            noticeText.setText(getContext().getResources().getString(R.string.live_room_notice, notice));
        }
    }

    private void initView() {
        // The layout is attached to this view. findViews must run next because updateNoticeText
        // needs noticeText.
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_notice_view, this, true);
        findViews();
        updateNoticeText();
    }

    private void findViews() {
        noticeText = findViewById(R.id.notice);
    }

    /**
     * The model must be non-null. Its notice replaces the previous one rather than adding to it.
     */
    public void setNotice(RoomNoticeModel model) {
        notice = model.getNotice();
        updateNoticeText();
    }
}
