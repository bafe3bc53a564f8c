package com.lanvovo.dashi.topic.topicdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可收起的描述: 需要收起时只显示两行, 末尾省略, 点击展开由外部处理
 */
public class RightExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;

    private boolean needExpand;

    public RightExpandTextView(Context context) {
        super(context);
    }

    public RightExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedExpand(boolean needExpand) {
        this.needExpand = needExpand;
        if (needExpand) {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }

    public boolean isNeedExpand() {
        return needExpand;
    }
}
