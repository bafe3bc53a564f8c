package com.lanvovo.dashi.ucenter.model;

/**
 * The title row above the recommended services.
 */
public class TeacherRecommendServerLabelModel {
}
