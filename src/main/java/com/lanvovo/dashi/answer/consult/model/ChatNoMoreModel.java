package com.lanvovo.dashi.answer.consult.model;

/**
 * @desc 聊天无更多记录 model
 */
public class ChatNoMoreModel {
}
