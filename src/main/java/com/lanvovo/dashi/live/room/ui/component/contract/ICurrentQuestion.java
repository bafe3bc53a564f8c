package com.lanvovo.dashi.live.room.ui.component.contract;

import android.view.TextureView;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;

/**
 * 当前问题区域（CurrentQuestionComponent 实现）
 */
public interface ICurrentQuestion {

    RoomQuestionModel getCurrentQuestion();

    void updateQuestion(RoomQuestionModel question);

    void clearQuestion();

    void onLifecycleStop();

    TextureView getSurfaceView();

    void updateLayoutPosition(float marginTop, float marginBottom);
}
