package com.lanvovo.dashi.answer.mine.model;

/**
 * Label row above the teachers recommended under a question.
 */
public class QuestionRecommendTeacherLabelModel {
}
