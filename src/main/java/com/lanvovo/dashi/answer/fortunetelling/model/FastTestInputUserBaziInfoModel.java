package com.lanvovo.dashi.answer.fortunetelling.model;

/**
 * 填写用户基本资料信息模型
 */
public class FastTestInputUserBaziInfoModel {
}
