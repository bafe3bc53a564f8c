package com.lanvovo.dashi.live.room.ui.component.contract;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;

/**
 * 当前问题数据
 */
public interface QuestionHolder {

    RoomQuestionModel getCurrentQuestion();

    default RoomQuestionModel getQuestion() {
        return getCurrentQuestion();
    }
}
