/*
 * Screen operations a call presenter drives: ringing, connecting, connected and ended states,
 * teacher name and avatar, mute and mic labels, messages, confirmations and the recharge prompt.
 * It also covers the action listener, the free-minutes notice, timeout display and teardown
 * through onDestroy.
 */
package com.lanvovo.dashi.call.presenter;

import com.talvavan.lingjidashi.base.lib.view.listener.OnConfirmListener;
import com.talvavan.lingjidashi.base.lib.view.listener.OnActionListener;

public interface VocCallView {
  void hideCallView();

  void showCallEnd(String tip);

  void showConnecting();

  void showFreeMinutes();

  void setOnActionListener(OnActionListener listener);

  void showMessage(String message);

  void showConfirm(String message, OnConfirmListener listener);

  void showRecharge();

  void showTip(String text);

  void showTeacherName(String text);

  void setConnected(boolean connected);

  void showTeacher(String avatar);

  void setVoiceEnabled(boolean enable);

  void showHangUp();

  void showMuteState(String text, boolean mute);

  void showMicState(String text, boolean enable);

  void onDestroy();

  void onCallTimeout();
}
