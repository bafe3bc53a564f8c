/*
 * Server error codes for a call refused at this time or refused for low balance.
 */
package com.lanvovo.dashi.call.presenter;

public interface VocCallCodes {

  /**
   * 当前时间不可被呼叫
   */
  int CODE_CALL_NOT_ALLOWED = 2409;
  /**
   * 余额不足
   */
  int CODE_CALL_NO_BALANCE = 2034;
}
