package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.answer.enums.ChatPanelPageTypeEnum;

/**
 * 输入栏下方的聊天面板：按 ChatPanelPageTypeEnum 的序号切换页（表情 / 工具箱），展开时可见
 */
public class ChatPanelView extends FrameLayout {
    private final View[] pages = new View[ChatPanelPageTypeEnum.values().length];
    private ChatPanelToolBoxPage toolBoxPage;
    private boolean expandPanel = false;

    public ChatPanelView(@NonNull Context context) {
        this(context, null);
    }

    public ChatPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The footer keeps its emoji button hidden, so the emoji page stays an empty page.
        pages[ChatPanelPageTypeEnum.EMOJI.getIndex()] = new FrameLayout(context);
        toolBoxPage = new ChatPanelToolBoxPage(context);
        pages[ChatPanelPageTypeEnum.TOOL_BOX.getIndex()] = toolBoxPage;
        for (View page : pages) {
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setCurrentPage(ChatPanelPageTypeEnum.TOOL_BOX.getIndex());
        setVisibility(GONE);
    }

    public void setCurrentPage(int index) {
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    public void setExpandPanel(boolean expand) {
        expandPanel = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }

    public boolean isExpandPanel() {
        return expandPanel;
    }

    public void setOnClickPanelToolButtonCallback(ChatPanelToolBoxPage.OnClickPanelToolButtonCallback callback) {
        toolBoxPage.setOnClickPanelToolButtonCallback(callback);
    }
}
