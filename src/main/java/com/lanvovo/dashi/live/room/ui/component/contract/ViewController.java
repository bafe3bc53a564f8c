package com.lanvovo.dashi.live.room.ui.component.contract;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 直播间主视图（ViewComponent 实现）：宿主的叫法以 default 方法对到组件自己的方法上
 */
public interface ViewController {

    void updateMessageCount(int count);

    void hideOutContent(boolean hidden);

    boolean canUseFreeConsult();

    void bindPageViews(View view, RecyclerView recyclerView);

    default void setUnreadCount(int count) {
        updateMessageCount(count);
    }

    /**
     * 下座后显示下座区域
     */
    default void setOutSit(boolean outSit) {
        hideOutContent(!outSit);
    }

    default void bindList(ViewGroup inputContainer, RecyclerView list) {
        bindPageViews(inputContainer, list);
    }
}
