/*
 * Single-method callback that receives the id of a clicked voice message.
 */
package com.lanvovo.dashi.answer.consult.listener;

public interface OnClickVoiceListener {
    /**
     * 点击了语音条
     */
    void onVoiceClicked(String id);
}
