package com.lanvovo.dashi.websocket.model;

/**
 * @desc 购买服务失败后提示语
 */
public class PayServerFailTipModel {
}
