package com.lanvovo.dashi.live.room.item;

/**
 * Told which question of a list was tapped.
 */
public interface QuestionClickListener<T> {

    void onQuestionClick(T question);
}
