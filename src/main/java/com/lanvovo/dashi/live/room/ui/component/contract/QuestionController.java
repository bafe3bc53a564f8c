package com.lanvovo.dashi.live.room.ui.component.contract;

/**
 * 提问（ApplyForSeatComponent 实现）：选中的问题即申请上座时的问题
 */
public interface QuestionController {

    void onApplyClick(String issue);

    default void showQuestion(String title) {
        onApplyClick(title);
    }
}
