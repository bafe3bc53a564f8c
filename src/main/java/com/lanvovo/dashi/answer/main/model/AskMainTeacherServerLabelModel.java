package com.lanvovo.dashi.answer.main.model;

/**
 * @desc 问答主页服务标签
 **/
public class AskMainTeacherServerLabelModel {
}
