package com.lanvovo.dashi.answer.consult.model;

/**
 * @desc 购买服务成功后提示语
 */
public class PayServerSuccessTipModel {
}
